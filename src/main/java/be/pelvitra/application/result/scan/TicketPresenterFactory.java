/*
 * Creates TicketDetailsViewModel instances for a javax.inject Provider graph. The constructor,
 * reached directly or through the static create method, stores six providers. Each get() pulls one
 * value from five of them and passes those values to provideInstance, which runs the view model
 * constructor. It then hands the sixth provider's LocalizationService to
 * BaseViewModelMembersInjector before returning the object.
 */
package be.pelvitra.application.result.scan;

import app.ticket.TicketRepository;
import app.scan.api.ScanRepository;
import app.pelvarix.LotteryClubCardStore;
import app.localization.LocalizationService;
import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import be.pelvitra.application.ui.device.DeviceIdProvider;

import javax.inject.Provider;

public final class TicketPresenterFactory implements Provider<TicketDetailsViewModel> {
  private final Provider<TicketRepository> ticketStore;

  private final Provider<ScanRepository> prizeCalculator;

  private final Provider<LotteryClubCardStore> settings;

  private final Provider<DeviceIdProvider> resultRepository;

  private final Provider<ViewModelFactory> ticketValidator;

  private final Provider<LocalizationService> analytics;

  public TicketPresenterFactory(
      Provider<TicketRepository> ticketStore,
      Provider<ScanRepository> prizeCalculator,
      Provider<LotteryClubCardStore> settings,
      Provider<DeviceIdProvider> resultRepository,
      Provider<ViewModelFactory> ticketValidator,
      Provider<LocalizationService> analytics) {
    this.ticketStore = ticketStore;
    this.prizeCalculator = prizeCalculator;
    this.settings = settings;
    this.resultRepository = resultRepository;
    this.ticketValidator = ticketValidator;
    this.analytics = analytics;
  }

  @Override
  public TicketDetailsViewModel get() {
    // Each call builds a new TicketDetailsViewModel with new, and all five providers are queried
    // again on every call.
    TicketDetailsViewModel instance = provideInstance(
        ticketStore.get(), prizeCalculator.get(), settings.get(), resultRepository.get(), ticketValidator.get());
    // Member injection runs after construction, so the string provider is not yet set while the
    // TicketDetailsViewModel constructor runs.
    BaseViewModelMembersInjector.injectStringProvider(instance, analytics.get());
    return instance;
  }

  public static TicketPresenterFactory create(
      Provider<TicketRepository> ticketStore,
      Provider<ScanRepository> prizeCalculator,
      Provider<LotteryClubCardStore> settings,
      Provider<DeviceIdProvider> resultRepository,
      Provider<ViewModelFactory> ticketValidator,
      Provider<LocalizationService> analytics) {
    return new TicketPresenterFactory(ticketStore, prizeCalculator, settings, resultRepository, ticketValidator, analytics);
  }

  /**
   * Builds the view model without the string provider injection that get() adds, so an instance
   * returned here has had no injectStringProvider call.
   */
  public static TicketDetailsViewModel provideInstance(TicketRepository ticketStore, ScanRepository prizeCalculator, LotteryClubCardStore settings, DeviceIdProvider resultRepository, ViewModelFactory ticketValidator) {
    return new TicketDetailsViewModel(ticketStore, prizeCalculator, settings, resultRepository, ticketValidator);
  }
}
