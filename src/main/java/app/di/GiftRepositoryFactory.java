/*
 * Supplies HistoricContract by taking a HistoricRepository from the provider and passing it to
 * AppModule.provideHistoricContract; checkNotNullFromProvides throws rather than inject null.
 */
package app.di;

import app.historic.HistoricContract;
import app.historic.HistoricRepository;

import javax.inject.Provider;

public final class GiftRepositoryFactory implements Provider<HistoricContract>
{
    private final Provider<HistoricRepository> provider;

    public GiftRepositoryFactory(Provider<HistoricRepository> provider)
    {
        this.provider = provider;
    }

    @Override
    public HistoricContract get()
    {
        // The repository is resolved on every call, so reuse of one instance depends on the
        // injected provider.
        return proxyProvideHistoricContract(provider.get());
    }

    public static GiftRepositoryFactory create(Provider<HistoricRepository> provider)
    {
        return new GiftRepositoryFactory(provider);
    }

    public static HistoricContract proxyProvideHistoricContract(HistoricRepository instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideHistoricContract(instance));
    }
}
