/*
 * Provider that obtains Environment2 by calling provideService on the wrapped AppModule; the
 * static provideService throws through Dagger's checkNotNullFromProvides if the module returns
 * null, so get never yields null.
 */
package be.pelvitra.application.di;

import app.di.Environment2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModuleProvideServiceFactory implements Provider {
    private final AppModule module;

    public AppModuleProvideServiceFactory(AppModule module) {
        this.module = module;
    }

    public static AppModuleProvideServiceFactory create(AppModule module) {
        return new AppModuleProvideServiceFactory(module);
    }

    public static Environment2 provideService(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideService());
    }

    @Override
    public Environment2 get() {
        return provideService(module);
    }
}
