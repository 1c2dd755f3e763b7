package app.di;

import app.historic.HistoricApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Delegates to the static ApiModule.provideGiftService for HistoricApi. Every get() resolves the
 * provider again; no instance is kept here.
 */
public final class GiftServiceFactory implements Provider<HistoricApi>
{
    private final Provider<t> provider;

    public GiftServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public HistoricApi get()
    {
        return proxyProvideGiftService(provider.get());
    }

    public static GiftServiceFactory create(Provider<t> provider)
    {
        return new GiftServiceFactory(provider);
    }

    public static HistoricApi proxyProvideGiftService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideGiftService(instance));
    }
}
