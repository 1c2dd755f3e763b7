package app.di;

import app.shop.model.PosApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Delegates to the static ApiModule.provideSettingsService, which yields PosApi. Each get()
 * resolves the provider again.
 */
public final class SettingsServiceFactory implements Provider<PosApi>
{
    private final Provider<t> provider;

    public SettingsServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public PosApi get()
    {
        return proxyProvideSettingsService(provider.get());
    }

    public static SettingsServiceFactory create(Provider<t> provider)
    {
        return new SettingsServiceFactory(provider);
    }

    public static PosApi proxyProvideSettingsService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideSettingsService(instance));
    }
}
