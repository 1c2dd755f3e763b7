/*
 * Builds AddCardViewModel objects for javax.inject: get() obtains a LotteryClubCardStore and a
 * SettingsService and constructs the view model through newInstance. It then passes a
 * LocalizationService to BaseViewModelMembersInjector.injectStringProvider for that instance.
 * create only forwards its three providers to the constructor.
 */
package be.pelvitra.application.lotteryclub.addcard;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import app.localization.LocalizationService;
import app.pelvarix.LotteryClubCardStore;
import app.settings.SettingsService;
import javax.inject.Provider;

public final class StakesServiceProvider implements Provider<AddCardViewModel> {
  private final Provider<LotteryClubCardStore> cacheProvider;

  /**
   * Holds a SettingsService provider; its value becomes the second constructor argument.
   */
  private final Provider<SettingsService> stakesRepositoryProvider;

  private final Provider<LocalizationService> telemetryProvider;

  public StakesServiceProvider(
      Provider<LotteryClubCardStore> cacheProvider,
      Provider<SettingsService> stakesRepositoryProvider,
      Provider<LocalizationService> telemetryProvider) {
    this.cacheProvider = cacheProvider;
    this.stakesRepositoryProvider = stakesRepositoryProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public AddCardViewModel get() {
    AddCardViewModel instance =
        newInstance(cacheProvider.get(), stakesRepositoryProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, telemetryProvider.get());
    return instance;
  }

  public static StakesServiceProvider create(
      Provider<LotteryClubCardStore> cacheProvider,
      Provider<SettingsService> stakesRepositoryProvider,
      Provider<LocalizationService> telemetryProvider) {
    return new StakesServiceProvider(
        cacheProvider, stakesRepositoryProvider, telemetryProvider);
  }

  /**
   * Constructs the view model without the LocalizationService step, which only get() performs, so
   * a caller using this method alone gets an uninjected instance.
   */
  public static AddCardViewModel newInstance(
      LotteryClubCardStore cache, SettingsService stakesRepository) {
    return new AddCardViewModel(cache, stakesRepository);
  }
}
