/*
 * Supplies ResultDetailsProfitTabViewModel instances for javax.inject. The view model takes no
 * constructor arguments, so get() only creates it through newInstance and then passes the
 * LocalizationService from telemetryProvider to BaseViewModelMembersInjector.injectStringProvider.
 */
package be.pelvitra.application.results.profit;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import app.localization.LocalizationService;
import javax.inject.Provider;

public final class BettingProvider implements Provider<ResultDetailsProfitTabViewModel> {
  private final Provider<LocalizationService> telemetryProvider;

  public BettingProvider(Provider<LocalizationService> telemetryProvider) {
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public ResultDetailsProfitTabViewModel get() {
    ResultDetailsProfitTabViewModel instance = newInstance();
    BaseViewModelMembersInjector.injectStringProvider(instance, telemetryProvider.get());
    return instance;
  }

  public static BettingProvider create(
      Provider<LocalizationService> telemetryProvider) {
    return new BettingProvider(telemetryProvider);
  }

  /**
   * Returns a new instance with no LocalizationService injected; get() adds that step.
   */
  public static ResultDetailsProfitTabViewModel newInstance() {
    return new ResultDetailsProfitTabViewModel();
  }
}
