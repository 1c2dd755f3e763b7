/*
 * Supplies a Context by calling provideContext on the AppModule instance it holds, so it needs the
 * module object itself rather than a provider; a null result is rejected with a
 * NullPointerException.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Provider {

    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideInstance(AppModule module){
        return Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }
}
