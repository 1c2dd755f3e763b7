/*
 * Supplies app.settings2.SettingsApi, not the app.settings type with the same name, by handing the
 * provider's Retrofit to ApiModule.provideBettingService; a null result makes
 * checkNotNullFromProvides throw.
 */
package app.di;

import app.settings2.SettingsApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class BettingServiceFactory implements Provider<SettingsApi>
{
    private final Provider<Retrofit> provider;

    public BettingServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public SettingsApi get()
    {
        // Nothing is cached, so each call runs ApiModule's method again.
        return proxyProvideBettingService(provider.get());
    }

    public static BettingServiceFactory create(Provider<Retrofit> provider)
    {
        return new BettingServiceFactory(provider);
    }

    public static SettingsApi proxyProvideBettingService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideBettingService(instance));
    }
}
