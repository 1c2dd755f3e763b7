/*
 * Supplies the app.settings SettingsApi by taking a Retrofit from the provider and handing it to
 * ApiModule.provideAccountService; checkNotNullFromProvides throws if that returns null.
 */
package app.di;

import app.settings.SettingsApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class AccountServiceFactory implements Provider<SettingsApi>
{
    private final Provider<Retrofit> provider;

    public AccountServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public SettingsApi get()
    {
        // No instance is kept here, so any @Singleton sharing depends on how callers hold this
        // factory's result.
        return proxyProvideAccountService(provider.get());
    }

    public static AccountServiceFactory create(Provider<Retrofit> provider)
    {
        return new AccountServiceFactory(provider);
    }

    public static SettingsApi proxyProvideAccountService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideAccountService(instance));
    }
}
