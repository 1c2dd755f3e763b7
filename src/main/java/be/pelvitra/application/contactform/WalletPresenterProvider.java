/*
 * Creates a new ContactFormViewModel on each get() around a SettingsService, then hands the
 * instance a LocalizationService through BaseViewModelMembersInjector. The static create() builds
 * this provider from the same two providers. newInstance() does only the construction step,
 * without the LocalizationService.
 */
package be.pelvitra.application.contactform;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import app.localization.LocalizationService;
import app.settings.SettingsService;

import javax.inject.Provider;

public final class WalletPresenterProvider implements Provider<ContactFormViewModel> {
  private final Provider<SettingsService> walletSourceProvider;

  private final Provider<LocalizationService> walletRulesProvider;

  public WalletPresenterProvider(Provider<SettingsService> walletSourceProvider,
      Provider<LocalizationService> walletRulesProvider) {
    this.walletSourceProvider = walletSourceProvider;
    this.walletRulesProvider = walletRulesProvider;
  }

  @Override
  public ContactFormViewModel get() {
    // The SettingsService provider is queried anew on every call, so whether two view models share
    // one SettingsService is up to that provider.
    ContactFormViewModel instance = newInstance(walletSourceProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, walletRulesProvider.get());
    return instance;
  }

  public static WalletPresenterProvider create(Provider<SettingsService> walletSourceProvider,
      Provider<LocalizationService> walletRulesProvider) {
    return new WalletPresenterProvider(walletSourceProvider, walletRulesProvider);
  }

  public static ContactFormViewModel newInstance(SettingsService walletSource) {
    return new ContactFormViewModel(walletSource);
  }
}
