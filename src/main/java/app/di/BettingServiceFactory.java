package app.di;

import app.di.settings2.SettingsApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * The SettingsApi here is the imported app.di.settings2 type, distinct from the one
 * AccountServiceFactory yields.
 */
public final class BettingServiceFactory implements Provider<SettingsApi>
{
    private final Provider<t> provider;

    public BettingServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public SettingsApi get()
    {
        return proxyProvideBettingService(provider.get());
    }

    public static BettingServiceFactory create(Provider<t> provider)
    {
        return new BettingServiceFactory(provider);
    }

    public static SettingsApi proxyProvideBettingService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideBettingService(instance));
    }
}
