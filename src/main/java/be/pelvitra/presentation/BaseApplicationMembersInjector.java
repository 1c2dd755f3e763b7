/*
 * Dagger members injector that fills the androidInjector field of any BaseApplication, whatever
 * its component type IC. injectMembers fetches one DispatchingAndroidInjector from the provider
 * given at construction and passes it to the static injectAndroidInjector, which assigns it. That
 * assignment compiles because the field is protected and both classes share a package.
 */
package be.pelvitra.presentation;

import be.pelvitra.presentation.di.component.AppComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApplicationMembersInjector<IC extends AppComponent> implements MembersInjector<BaseApplication<IC>> {
    @Override
    public void injectMembers(BaseApplication<IC> instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static <IC extends AppComponent> void injectAndroidInjector(BaseApplication<IC> instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public BaseApplicationMembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }
}
