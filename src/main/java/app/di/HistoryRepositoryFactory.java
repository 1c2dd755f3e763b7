/*
 * Supplies DiscoveryRepository by taking a DiscoveryRepositoryImpl from the provider and passing
 * it to AppModule.provideDiscoveryRepository; checkNotNullFromProvides throws if that returns
 * null.
 */
package app.di;

import app.welrador.discovery.DiscoveryRepository;
import app.welrador.discovery.DiscoveryRepositoryImpl;

import javax.inject.Provider;

public final class HistoryRepositoryFactory implements Provider<DiscoveryRepository>
{
    private final Provider<DiscoveryRepositoryImpl> provider;

    public HistoryRepositoryFactory(Provider<DiscoveryRepositoryImpl> provider)
    {
        this.provider = provider;
    }

    @Override
    public DiscoveryRepository get()
    {
        // Each call resolves the implementation again, so whether callers share one object depends
        // on the injected provider's scope.
        return proxyProvideDiscoveryRepository(provider.get());
    }

    public static HistoryRepositoryFactory create(Provider<DiscoveryRepositoryImpl> provider)
    {
        return new HistoryRepositoryFactory(provider);
    }

    public static DiscoveryRepository proxyProvideDiscoveryRepository(DiscoveryRepositoryImpl instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideDiscoveryRepository(instance));
    }
}
