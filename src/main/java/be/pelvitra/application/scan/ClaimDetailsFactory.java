/*
 * Creates ScanViewModel instances on demand. It keeps eight providers. On each get() the first
 * seven are queried in declaration order and passed through provideInstance to the ScanViewModel
 * constructor. The eighth supplies the LocalizationService that BaseViewModelMembersInjector sets
 * on the finished object. The static create method only forwards to the constructor, which stores
 * the providers without calling them.
 */
package be.pelvitra.application.scan;

import app.historic.HistoricContract;
import app.localization.LocalizationService;
import app.pelvarix.LotteryClubCardStore;
import app.prefs.PreferenceStore;
import app.scan.api.ScanRepository;
import app.scan.api.ScanResultRepository;
import app.ticket.TicketRepository;
import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.ui.device.DeviceIdProvider;

import javax.inject.Provider;

public final class ClaimDetailsFactory implements Provider<ScanViewModel> {
  private final Provider<PreferenceStore> apiClient;

  private final Provider<ScanResultRepository> ticketMapper;

  private final Provider<ScanRepository> prizeRules;

  private final Provider<TicketRepository> eventBus;

  private final Provider<HistoricContract> gameRepository;

  private final Provider<LotteryClubCardStore> settings;

  private final Provider<DeviceIdProvider> resultFormatter;

  private final Provider<LocalizationService> viewInjector;

  public ClaimDetailsFactory(
      Provider<PreferenceStore> apiClient,
      Provider<ScanResultRepository> ticketMapper,
      Provider<ScanRepository> prizeRules,
      Provider<TicketRepository> eventBus,
      Provider<HistoricContract> gameRepository,
      Provider<LotteryClubCardStore> settings,
      Provider<DeviceIdProvider> resultFormatter,
      Provider<LocalizationService> viewInjector) {
    // Storing providers rather than their values defers every lookup to get(), so nothing is
    // resolved when the factory is built.
    this.apiClient = apiClient;
    this.ticketMapper = ticketMapper;
    this.prizeRules = prizeRules;
    this.eventBus = eventBus;
    this.gameRepository = gameRepository;
    this.settings = settings;
    this.resultFormatter = resultFormatter;
    this.viewInjector = viewInjector;
  }

  @Override
  public ScanViewModel get() {
    // The seven values are passed by position, so provideInstance's parameter order must line up
    // with the ScanViewModel constructor. A new object is made on every call.
    ScanViewModel instance = provideInstance(
        apiClient.get(), ticketMapper.get(), prizeRules.get(), eventBus.get(), gameRepository.get(), settings.get(), resultFormatter.get());
    // Injection happens after construction, so the string provider is absent while the
    // ScanViewModel constructor runs.
    BaseViewModelMembersInjector.injectStringProvider(instance, viewInjector.get());
    return instance;
  }

  public static ClaimDetailsFactory create(
      Provider<PreferenceStore> apiClient,
      Provider<ScanResultRepository> ticketMapper,
      Provider<ScanRepository> prizeRules,
      Provider<TicketRepository> eventBus,
      Provider<HistoricContract> gameRepository,
      Provider<LotteryClubCardStore> settings,
      Provider<DeviceIdProvider> resultFormatter,
      Provider<LocalizationService> viewInjector) {
    return new ClaimDetailsFactory(apiClient, ticketMapper, prizeRules, eventBus, gameRepository, settings, resultFormatter, viewInjector);
  }

  /**
   * Skips the string provider step, so an instance returned here has had no injectStringProvider
   * call.
   */
  public static ScanViewModel provideInstance(PreferenceStore apiClient, ScanResultRepository ticketMapper, ScanRepository prizeRules, TicketRepository eventBus, HistoricContract gameRepository, LotteryClubCardStore settings, DeviceIdProvider resultFormatter) {
    return new ScanViewModel(apiClient, ticketMapper, prizeRules, eventBus, gameRepository, settings, resultFormatter);
  }
}
