/*
 * Supplies AuthApi by passing the provider's String to ApiModule.provideApiService, which builds a
 * Retrofit with that string as base URL; checkNotNullFromProvides throws on a null result.
 */
package app.di;

import app.auth.AuthApi;

import javax.inject.Provider;

public final class ApiServiceFactory implements Provider<AuthApi>
{
    private final Provider<String> provider;

    public ApiServiceFactory(Provider<String> provider)
    {
        this.provider = provider;
    }

    @Override
    public AuthApi get()
    {
        // Nothing is cached here, so every call builds another Retrofit and client.
        return proxyProvideApiService(provider.get());
    }

    public static ApiServiceFactory create(Provider<String> provider)
    {
        return new ApiServiceFactory(provider);
    }

    public static AuthApi proxyProvideApiService(String instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideApiService(instance));
    }
}
