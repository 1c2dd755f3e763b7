/*
 * Supplies the ServerConfig by calling the instance method provideTokenStore on the held AppModule
 * with an Environment2 taken from its provider. A null result is rejected with a
 * NullPointerException.
 */
package app.di;

import app.core.module.network.ServerConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenStoreFactory implements Provider {
    /**
     * The module object itself is kept because provideTokenStore is not static and cannot be
     * called without it.
     */
    private final AppModule module;
    private final Provider<Environment2> environmentProvider;

    public TokenStoreFactory(AppModule module, Provider<Environment2> environmentProvider) {
        this.module = module;
        this.environmentProvider = environmentProvider;
    }

    public static TokenStoreFactory create(AppModule module, Provider<Environment2> environmentProvider) {
        return new TokenStoreFactory(module, environmentProvider);
    }

    public static ServerConfig provideInstance(AppModule module, Environment2 environment){
        return Preconditions.checkNotNullFromProvides(module.provideTokenStore(environment));
    }

    @Override
    public ServerConfig get() {
        return provideInstance(module, environmentProvider.get());
    }

}
