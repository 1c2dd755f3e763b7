/*
 * Supplies CardZoomViewModel instances to javax.inject: get() takes a LotteryClubCardStore from
 * cacheProvider and constructs the view model through newInstance. It then passes a
 * LocalizationService from telemetryProvider to BaseViewModelMembersInjector.injectStringProvider
 * before returning the instance.
 */
package be.pelvitra.application.cardzoom;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import app.localization.LocalizationService;
import app.pelvarix.LotteryClubCardStore;
import javax.inject.Provider;

public final class ResultsServiceProvider implements Provider<CardZoomViewModel> {
  private final Provider<LotteryClubCardStore> cacheProvider;

  private final Provider<LocalizationService> telemetryProvider;

  public ResultsServiceProvider(
      Provider<LotteryClubCardStore> cacheProvider,
      Provider<LocalizationService> telemetryProvider) {
    this.cacheProvider = cacheProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public CardZoomViewModel get() {
    // The instance must exist before the injector call, so construction comes first; every get()
    // returns a new object.
    CardZoomViewModel instance = newInstance(cacheProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, telemetryProvider.get());
    return instance;
  }

  public static ResultsServiceProvider create(
      Provider<LotteryClubCardStore> cacheProvider,
      Provider<LocalizationService> telemetryProvider) {
    return new ResultsServiceProvider(cacheProvider, telemetryProvider);
  }

  public static CardZoomViewModel newInstance(LotteryClubCardStore cache) {
    return new CardZoomViewModel(cache);
  }
}
