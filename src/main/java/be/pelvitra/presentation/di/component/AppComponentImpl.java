/*
 * Implements AppComponent with no state. Both constructors are private, so an instance is made
 * only through builder().build(), which returns a new, empty instance on each call.
 */
package be.pelvitra.presentation.di.component;

public final class AppComponentImpl implements AppComponent {
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    private AppComponentImpl() {

    }

    public static final class AppComponentBuilder {
        public AppComponent build() {
            return new AppComponentImpl();
        }

        private AppComponentBuilder() {
        }
    }
}
