/*
 * Creates ResultsViewModel instances for javax.inject from five dependencies: a ResultsRepository,
 * a HistoricContract, a NextDrawSource, a ViewModelFactory and a TicketRepository. get() resolves
 * each from its provider and passes them positionally to the constructor through newInstance. It
 * then hands a LocalizationService to the new instance with
 * BaseViewModelMembersInjector.injectStringProvider. All six providers are set once by the
 * constructor, which create calls, and nothing is resolved before get().
 */
package be.pelvitra.application.results;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import app.historic.HistoricContract;
import app.localization.LocalizationService;
import app.nextdraw.NextDrawSource;
import app.results.api.ResultsRepository;
import app.ticket.TicketRepository;
import javax.inject.Provider;

public final class RepositoryProvider implements Provider<ResultsViewModel> {
  private final Provider<ResultsRepository> resultStoreProvider;

  private final Provider<HistoricContract> gameRegistryProvider;

  /**
   * Supplies the NextDrawSource, the third constructor argument.
   */
  private final Provider<NextDrawSource> configSourceProvider;

  private final Provider<ViewModelFactory> appContextProvider;

  /**
   * Supplies the TicketRepository passed last to the constructor.
   */
  private final Provider<TicketRepository> preferenceStoreProvider;

  private final Provider<LocalizationService> telemetryProvider;

  public RepositoryProvider(
      Provider<ResultsRepository> resultStoreProvider,
      Provider<HistoricContract> gameRegistryProvider,
      Provider<NextDrawSource> configSourceProvider,
      Provider<ViewModelFactory> appContextProvider,
      Provider<TicketRepository> preferenceStoreProvider,
      Provider<LocalizationService> telemetryProvider) {
    this.resultStoreProvider = resultStoreProvider;
    this.gameRegistryProvider = gameRegistryProvider;
    this.configSourceProvider = configSourceProvider;
    this.appContextProvider = appContextProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public ResultsViewModel get() {
    // The five provider calls run in argument order, once per call to this method, so each
    // returned view model is a new object holding whatever the providers yield at that moment.
    ResultsViewModel instance =
        newInstance(
            resultStoreProvider.get(),
            gameRegistryProvider.get(),
            configSourceProvider.get(),
            appContextProvider.get(),
            preferenceStoreProvider.get());
    // Runs after construction because the injector call needs an existing instance to receive the
    // LocalizationService.
    BaseViewModelMembersInjector.injectStringProvider(instance, telemetryProvider.get());
    return instance;
  }

  public static RepositoryProvider create(
      Provider<ResultsRepository> resultStoreProvider,
      Provider<HistoricContract> gameRegistryProvider,
      Provider<NextDrawSource> configSourceProvider,
      Provider<ViewModelFactory> appContextProvider,
      Provider<TicketRepository> preferenceStoreProvider,
      Provider<LocalizationService> telemetryProvider) {
    return new RepositoryProvider(
        resultStoreProvider,
        gameRegistryProvider,
        configSourceProvider,
        appContextProvider,
        preferenceStoreProvider,
        telemetryProvider);
  }

  public static ResultsViewModel newInstance(
      ResultsRepository resultStore,
      HistoricContract gameRegistry,
      NextDrawSource configSource,
      ViewModelFactory appContext,
      TicketRepository preferenceStore) {
    return new ResultsViewModel(
        resultStore, gameRegistry, configSource, appContext, preferenceStore);
  }
}
