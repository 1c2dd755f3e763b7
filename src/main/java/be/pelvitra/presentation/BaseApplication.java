/*
 * Base Application that owns two Dagger components: a default AppComponent, and an injector
 * component of subclass type IC that createInjectorComponent builds from it. Each getter builds
 * its component on first use and caches it. androidInjector is handed to dagger.android through
 * HasAndroidInjector; it is an @Inject field and stays null until something injects this object.
 */
package be.pelvitra.presentation;

import android.app.Application;

import be.pelvitra.presentation.di.component.AppComponent;
import be.pelvitra.presentation.di.component.AppComponentImpl;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public abstract class BaseApplication<IC extends AppComponent> extends Application implements HasAndroidInjector {

    @Inject
    protected DispatchingAndroidInjector<Object> androidInjector;

    private AppComponent defaultComponent;

    protected IC injectorComponent;

    private AppComponent createDefaultComponent() {
        return AppComponentImpl.builder().build();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public abstract IC createInjectorComponent(AppComponent defaultComponent);

    public final IC getInjectorComponent() {
        if (injectorComponent == null) {
            injectorComponent = createInjectorComponent(
                    getDefaultComponent());
        }

        return injectorComponent;
    }

    public final AppComponent getDefaultComponent() {
        if (defaultComponent == null) {
            defaultComponent = createDefaultComponent();
        }

        return defaultComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate builds both components anew and replaces any that the getters created earlier.
        // The default component is made first because createInjectorComponent takes it as its
        // argument.
        defaultComponent = createDefaultComponent();
        injectorComponent = createInjectorComponent(defaultComponent);
    }
}
