/*
 * Supplies SettingsService by taking a WorkSettingsService from the injected provider and passing
 * it to AppModule.provideSettingsService. If that method returns null, checkNotNullFromProvides
 * throws instead of injecting null.
 */
package app.di;

import app.settings.SettingsService;
import app.settings.WorkSettingsService;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Provider<SettingsService>
{
    private final Provider<WorkSettingsService> provider;

    public AccountRepositoryFactory(Provider<WorkSettingsService> provider)
    {
        this.provider = provider;
    }

    @Override
    public SettingsService get()
    {
        // The provider is asked again on every get(), and nothing is cached here.
        return proxyProvideSettingsService(provider.get());
    }

    public static AccountRepositoryFactory create(Provider<WorkSettingsService> provider)
    {
        return new AccountRepositoryFactory(provider);
    }

    public static SettingsService proxyProvideSettingsService(WorkSettingsService instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideSettingsService(instance));
    }
}
