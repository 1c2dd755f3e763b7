/*
 * Supplies an Interceptor array built by AppModule.provideInterceptors from a
 * ResponseCacheInterceptor and an AuthorizationInterceptor, each taken from its own provider.
 * ReceiptArrayFactory uses the same two inputs with provideSecondaryInterceptors, so keep the two
 * factories apart when changing either array. A null array makes checkNotNullFromProvides throw,
 * while an empty one passes.
 */
package app.di;

import app.base.AuthorizationInterceptor;
import app.base.ResponseCacheInterceptor;

import okhttp3.Interceptor;

import javax.inject.Provider;

public final class TokenArrayFactory implements Provider<Interceptor[]>
{
    private final Provider<ResponseCacheInterceptor> sourceProvider;
    private final Provider<AuthorizationInterceptor> configProvider;

    public TokenArrayFactory(Provider<ResponseCacheInterceptor> sourceProvider,
            Provider<AuthorizationInterceptor> configProvider)
    {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Interceptor[] get()
    {
        // The cache interceptor is obtained before the authorization one, and both are obtained
        // again on every call.
        return proxyProvideInterceptors(sourceProvider.get(), configProvider.get());
    }

    public static TokenArrayFactory create(Provider<ResponseCacheInterceptor> sourceProvider,
            Provider<AuthorizationInterceptor> configProvider)
    {
        return new TokenArrayFactory(sourceProvider, configProvider);
    }

    public static Interceptor[] proxyProvideInterceptors(ResponseCacheInterceptor instance,
            AuthorizationInterceptor instance2)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideInterceptors(instance, instance2));
    }
}
