/*
 * Creates ScanResultViewModel instances on demand. The constructor, reached directly or through
 * the static create method, stores eight providers without calling them. Each get() then queries
 * the first seven in declaration order and builds the view model through provideInstance. It
 * passes the eighth provider's LocalizationService to BaseViewModelMembersInjector before
 * returning the object.
 */
package be.pelvitra.application.scanresult;

import app.historic.HistoricContract;
import app.localization.LocalizationService;
import app.pelvarix.LotteryClubCardStore;
import app.scan.api.ScanRepository;
import app.scan.api.ScanResultRepository;
import app.settings.SettingsService;
import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import be.pelvitra.application.ui.device.DeviceIdProvider;

import javax.inject.Provider;

public final class ClaimViewModelFactory implements Provider<ScanResultViewModel> {
  private final Provider<SettingsService> gameSelector;

  private final Provider<ViewModelFactory> modelSource;

  private final Provider<ScanResultRepository> ticketMapper;

  private final Provider<ScanRepository> settings;

  private final Provider<HistoricContract> repository;

  private final Provider<LotteryClubCardStore> resultRules;

  private final Provider<DeviceIdProvider> prizeFormatter;

  private final Provider<LocalizationService> viewInjector;

  public ClaimViewModelFactory(
      Provider<SettingsService> gameSelector,
      Provider<ViewModelFactory> modelSource,
      Provider<ScanResultRepository> ticketMapper,
      Provider<ScanRepository> settings,
      Provider<HistoricContract> repository,
      Provider<LotteryClubCardStore> resultRules,
      Provider<DeviceIdProvider> prizeFormatter,
      Provider<LocalizationService> viewInjector) {
    // Only references are kept here, and no provider is queried until get() runs, so a provider
    // that fails only fails when get() is called.
    this.gameSelector = gameSelector;
    this.modelSource = modelSource;
    this.ticketMapper = ticketMapper;
    this.settings = settings;
    this.repository = repository;
    this.resultRules = resultRules;
    this.prizeFormatter = prizeFormatter;
    this.viewInjector = viewInjector;
  }

  @Override
  public ScanResultViewModel get() {
    // Every call makes a new ScanResultViewModel and re-queries all seven providers. The arguments
    // are passed by position, so their order must match both provideInstance and the
    // ScanResultViewModel constructor.
    ScanResultViewModel instance = provideInstance(
        gameSelector.get(), modelSource.get(), ticketMapper.get(), settings.get(), repository.get(), resultRules.get(), prizeFormatter.get());
    // Runs after construction, so the string provider is not set while the ScanResultViewModel
    // constructor executes.
    BaseViewModelMembersInjector.injectStringProvider(instance, viewInjector.get());
    return instance;
  }

  public static ClaimViewModelFactory create(
      Provider<SettingsService> gameSelector,
      Provider<ViewModelFactory> modelSource,
      Provider<ScanResultRepository> ticketMapper,
      Provider<ScanRepository> settings,
      Provider<HistoricContract> repository,
      Provider<LotteryClubCardStore> resultRules,
      Provider<DeviceIdProvider> prizeFormatter,
      Provider<LocalizationService> viewInjector) {
    // Equivalent to calling the constructor, adding no checks or caching.
    return new ClaimViewModelFactory(gameSelector, modelSource, ticketMapper, settings, repository, resultRules, prizeFormatter, viewInjector);
  }

  /**
   * Omits the string provider injection done in get(), so an instance returned here has had no
   * injectStringProvider call.
   */
  public static ScanResultViewModel provideInstance(SettingsService gameSelector, ViewModelFactory modelSource, ScanResultRepository ticketMapper, ScanRepository settings, HistoricContract repository, LotteryClubCardStore resultRules, DeviceIdProvider prizeFormatter) {
    return new ScanResultViewModel(gameSelector, modelSource, ticketMapper, settings, repository, resultRules, prizeFormatter);
  }
}
