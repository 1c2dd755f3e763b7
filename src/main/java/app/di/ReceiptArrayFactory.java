/*
 * Supplies an Interceptor array built by AppModule.provideSecondaryInterceptors from a
 * ResponseCacheInterceptor and an AuthorizationInterceptor, each taken from its own provider.
 * TokenArrayFactory takes the same two inputs but calls provideInterceptors, so the two arrays
 * come from different module methods. checkNotNullFromProvides throws if the array is null, while
 * an empty array passes.
 */
package app.di;

import app.base.AuthorizationInterceptor;
import app.base.ResponseCacheInterceptor;

import okhttp3.Interceptor;

import javax.inject.Provider;

public final class ReceiptArrayFactory implements Provider<Interceptor[]>
{
    private final Provider<ResponseCacheInterceptor> sourceProvider;
    private final Provider<AuthorizationInterceptor> configProvider;

    public ReceiptArrayFactory(Provider<ResponseCacheInterceptor> sourceProvider,
            Provider<AuthorizationInterceptor> configProvider)
    {
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Interceptor[] get()
    {
        // Both interceptors are resolved and the module method runs again on every call; no array
        // is kept.
        return proxyProvideSecondaryInterceptors(sourceProvider.get(), configProvider.get());
    }

    public static ReceiptArrayFactory create(Provider<ResponseCacheInterceptor> sourceProvider,
            Provider<AuthorizationInterceptor> configProvider)
    {
        return new ReceiptArrayFactory(sourceProvider, configProvider);
    }

    public static Interceptor[] proxyProvideSecondaryInterceptors(ResponseCacheInterceptor instance,
            AuthorizationInterceptor instance2)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideSecondaryInterceptors(instance, instance2));
    }
}
