/*
 * Creates ResultDetailsViewModel objects for javax.inject. get() reads a ResultsRepository, a
 * HistoricContract and a ViewModelFactory from their providers and hands them, in that order, to
 * the view model's constructor via newInstance. It then injects a LocalizationService into the
 * result with BaseViewModelMembersInjector.injectStringProvider. create is a static factory that
 * forwards its four providers to the constructor unchanged.
 */
package be.pelvitra.application.draw.pager;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import app.historic.HistoricContract;
import app.localization.LocalizationService;
import app.results.api.ResultsRepository;
import javax.inject.Provider;

public final class BettingServiceProvider implements Provider<ResultDetailsViewModel> {
  private final Provider<ResultsRepository> resultStoreProvider;

  private final Provider<HistoricContract> gameRegistryProvider;

  private final Provider<ViewModelFactory> appContextProvider;

  private final Provider<LocalizationService> telemetryProvider;

  public BettingServiceProvider(
      Provider<ResultsRepository> resultStoreProvider,
      Provider<HistoricContract> gameRegistryProvider,
      Provider<ViewModelFactory> appContextProvider,
      Provider<LocalizationService> telemetryProvider) {
    // No provider is checked for null here; a null one only fails with a NullPointerException once
    // get() dereferences it.
    this.resultStoreProvider = resultStoreProvider;
    this.gameRegistryProvider = gameRegistryProvider;
    this.appContextProvider = appContextProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public ResultDetailsViewModel get() {
    ResultDetailsViewModel instance =
        newInstance(resultStoreProvider.get(), gameRegistryProvider.get(), appContextProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, telemetryProvider.get());
    return instance;
  }

  public static BettingServiceProvider create(
      Provider<ResultsRepository> resultStoreProvider,
      Provider<HistoricContract> gameRegistryProvider,
      Provider<ViewModelFactory> appContextProvider,
      Provider<LocalizationService> telemetryProvider) {
    return new BettingServiceProvider(
        resultStoreProvider, gameRegistryProvider, appContextProvider, telemetryProvider);
  }

  /**
   * Argument order is positional and matches the ResultDetailsViewModel constructor; the returned
   * object has not had its LocalizationService injected.
   */
  public static ResultDetailsViewModel newInstance(
      ResultsRepository resultStore,
      HistoricContract gameRegistry,
      ViewModelFactory appContext) {
    return new ResultDetailsViewModel(resultStore, gameRegistry, appContext);
  }
}
