/*
 * Builds a CardDetailsViewModel on demand for javax.inject. get() pulls a LotteryClubCardStore and
 * a SettingsService from their providers and passes them to the view model's constructor through
 * newInstance. It then hands a LocalizationService to the new instance via
 * BaseViewModelMembersInjector.injectStringProvider. The three providers are fixed at construction
 * and read only inside get().
 */
package be.pelvitra.application.carddetails;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import app.localization.LocalizationService;
import app.pelvarix.LotteryClubCardStore;
import app.settings.SettingsService;
import javax.inject.Provider;

public final class DrawServiceProvider implements Provider<CardDetailsViewModel> {
  private final Provider<LotteryClubCardStore> cacheProvider;

  /**
   * Supplies the SettingsService passed as the view model's second constructor argument.
   */
  private final Provider<SettingsService> drawRepositoryProvider;

  private final Provider<LocalizationService> telemetryProvider;

  public DrawServiceProvider(
      Provider<LotteryClubCardStore> cacheProvider,
      Provider<SettingsService> drawRepositoryProvider,
      Provider<LocalizationService> telemetryProvider) {
    this.cacheProvider = cacheProvider;
    this.drawRepositoryProvider = drawRepositoryProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public CardDetailsViewModel get() {
    // Construction comes first because the injector call needs an existing instance; every get()
    // call makes a new view model.
    CardDetailsViewModel instance =
        newInstance(cacheProvider.get(), drawRepositoryProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, telemetryProvider.get());
    return instance;
  }

  public static DrawServiceProvider create(
      Provider<LotteryClubCardStore> cacheProvider,
      Provider<SettingsService> drawRepositoryProvider,
      Provider<LocalizationService> telemetryProvider) {
    return new DrawServiceProvider(
        cacheProvider, drawRepositoryProvider, telemetryProvider);
  }

  /**
   * Builds the view model with no member injection; only get() adds the LocalizationService
   * afterwards.
   */
  public static CardDetailsViewModel newInstance(
      LotteryClubCardStore cache, SettingsService drawRepository) {
    return new CardDetailsViewModel(cache, drawRepository);
  }
}
