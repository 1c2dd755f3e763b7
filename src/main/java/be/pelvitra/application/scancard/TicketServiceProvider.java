/*
 * Builds ScanCardViewModel objects for javax.inject: get() takes a LotteryClubCardStore and a
 * SettingsService from their providers and constructs the view model via newInstance. It then
 * gives the view model a LocalizationService through
 * BaseViewModelMembersInjector.injectStringProvider.
 */
package be.pelvitra.application.scancard;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import app.localization.LocalizationService;
import app.pelvarix.LotteryClubCardStore;
import app.settings.SettingsService;
import javax.inject.Provider;

public final class TicketServiceProvider implements Provider<ScanCardViewModel> {
  private final Provider<LotteryClubCardStore> cacheProvider;

  /**
   * Supplies a SettingsService, passed second to the ScanCardViewModel constructor.
   */
  private final Provider<SettingsService> ticketRepositoryProvider;

  private final Provider<LocalizationService> telemetryProvider;

  public TicketServiceProvider(
      Provider<LotteryClubCardStore> cacheProvider,
      Provider<SettingsService> ticketRepositoryProvider,
      Provider<LocalizationService> telemetryProvider) {
    this.cacheProvider = cacheProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public ScanCardViewModel get() {
    ScanCardViewModel instance =
        newInstance(cacheProvider.get(), ticketRepositoryProvider.get());
    // Must follow construction, since the injector call receives the instance built just above;
    // each get() returns a new object.
    BaseViewModelMembersInjector.injectStringProvider(instance, telemetryProvider.get());
    return instance;
  }

  public static TicketServiceProvider create(
      Provider<LotteryClubCardStore> cacheProvider,
      Provider<SettingsService> ticketRepositoryProvider,
      Provider<LocalizationService> telemetryProvider) {
    // Stores the providers only; none of them is called until get().
    return new TicketServiceProvider(
        cacheProvider, ticketRepositoryProvider, telemetryProvider);
  }

  public static ScanCardViewModel newInstance(
      LotteryClubCardStore cache, SettingsService ticketRepository) {
    return new ScanCardViewModel(cache, ticketRepository);
  }
}
