/*
 * Supplies HistoricApi by handing the provider's Retrofit to ApiModule.provideGiftService, which
 * calls create on HistoricApi; a null result fails in checkNotNullFromProvides.
 */
package app.di;

import app.historic.HistoricApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class GiftServiceFactory implements Provider<HistoricApi>
{
    private final Provider<Retrofit> provider;

    public GiftServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public HistoricApi get()
    {
        // Nothing is kept between calls, so each call runs the module method again.
        return proxyProvideGiftService(provider.get());
    }

    public static GiftServiceFactory create(Provider<Retrofit> provider)
    {
        return new GiftServiceFactory(provider);
    }

    public static HistoricApi proxyProvideGiftService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideGiftService(instance));
    }
}
