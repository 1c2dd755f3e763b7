/*
 * Supplies DiscoveryApi by handing the provider's Retrofit to ApiModule.provideResultService,
 * which calls create on DiscoveryApi; checkNotNullFromProvides throws on null.
 */
package app.di;

import app.welrador.discovery.DiscoveryApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ResultServiceFactory implements Provider<DiscoveryApi>
{
    private final Provider<Retrofit> provider;

    public ResultServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public DiscoveryApi get()
    {
        // Retrofit is requested again on each call; this class keeps no instance.
        return proxyProvideResultService(provider.get());
    }

    public static ResultServiceFactory create(Provider<Retrofit> provider)
    {
        return new ResultServiceFactory(provider);
    }

    public static DiscoveryApi proxyProvideResultService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideResultService(instance));
    }
}
