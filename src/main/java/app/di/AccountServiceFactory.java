package app.di;

import app.di.settings.SettingsApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Yields app.di.settings.SettingsApi through the static ApiModule.provideAccountService. Each
 * get() resolves the provider again.
 */
public final class AccountServiceFactory implements Provider<SettingsApi>
{
    private final Provider<t> provider;

    public AccountServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public SettingsApi get()
    {
        return proxyProvideAccountService(provider.get());
    }

    public static AccountServiceFactory create(Provider<t> provider)
    {
        return new AccountServiceFactory(provider);
    }

    public static SettingsApi proxyProvideAccountService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideAccountService(instance));
    }
}
