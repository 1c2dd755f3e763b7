/*
 * Supplies PosApi by handing the provider's Retrofit to ApiModule.provideSettingsService, which
 * calls create on PosApi; checkNotNullFromProvides throws on null.
 */
package app.di;

import app.shop.model.PosApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SettingsServiceFactory implements Provider<PosApi>
{
    private final Provider<Retrofit> provider;

    public SettingsServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public PosApi get()
    {
        // This is ApiModule's method, not the AppModule.provideSettingsService that
        // AccountRepositoryFactory uses for SettingsService.
        return proxyProvideSettingsService(provider.get());
    }

    public static SettingsServiceFactory create(Provider<Retrofit> provider)
    {
        return new SettingsServiceFactory(provider);
    }

    public static PosApi proxyProvideSettingsService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideSettingsService(instance));
    }
}
