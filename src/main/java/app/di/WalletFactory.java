/*
 * Supplies LocalizationService by taking a LocalizationServiceImpl from the provider and passing
 * it to AppModule.provideLocalizationService; checkNotNullFromProvides throws if that returns
 * null.
 */
package app.di;

import app.localization.LocalizationService;
import app.localization.LocalizationServiceImpl;

import javax.inject.Provider;

public final class WalletFactory implements Provider<LocalizationService>
{
    private final Provider<LocalizationServiceImpl> provider;

    public WalletFactory(Provider<LocalizationServiceImpl> provider)
    {
        this.provider = provider;
    }

    @Override
    public LocalizationService get()
    {
        // The implementation is resolved again per call, so sharing one instance depends on the
        // injected provider's scope.
        return proxyProvideLocalizationService(provider.get());
    }

    public static WalletFactory create(Provider<LocalizationServiceImpl> provider)
    {
        return new WalletFactory(provider);
    }

    public static LocalizationService proxyProvideLocalizationService(LocalizationServiceImpl instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideLocalizationService(instance));
    }
}
