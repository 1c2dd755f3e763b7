package app.di;

import app.welrador.discovery.DiscoveryApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Delegates to the static ApiModule.provideResultService, which yields DiscoveryApi. Each get()
 * resolves the provider again and keeps nothing.
 */
public final class ResultServiceFactory implements Provider<DiscoveryApi>
{
    private final Provider<t> provider;

    public ResultServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public DiscoveryApi get()
    {
        return proxyProvideResultService(provider.get());
    }

    public static ResultServiceFactory create(Provider<t> provider)
    {
        return new ResultServiceFactory(provider);
    }

    public static DiscoveryApi proxyProvideResultService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideResultService(instance));
    }
}
