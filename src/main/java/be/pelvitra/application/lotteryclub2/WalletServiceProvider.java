/*
 * Supplies this package's LotteryClubViewModel, a different class from the one in the lotteryclub
 * package, built from a DiscoveryRepository and a ViewModelFactory. get() reads both providers and
 * constructs the view model through newInstance. It then injects a LocalizationService via
 * BaseViewModelMembersInjector.injectStringProvider before returning.
 */
package be.pelvitra.application.lotteryclub2;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import app.welrador.discovery.DiscoveryRepository;
import app.localization.LocalizationService;
import javax.inject.Provider;

public final class WalletServiceProvider implements Provider<LotteryClubViewModel> {
  /**
   * Supplies the DiscoveryRepository passed first to the view model's constructor.
   */
  private final Provider<DiscoveryRepository> walletStoreProvider;

  private final Provider<ViewModelFactory> appContextProvider;

  private final Provider<LocalizationService> telemetryProvider;

  public WalletServiceProvider(
      Provider<DiscoveryRepository> walletStoreProvider,
      Provider<ViewModelFactory> appContextProvider,
      Provider<LocalizationService> telemetryProvider) {
    this.walletStoreProvider = walletStoreProvider;
    this.appContextProvider = appContextProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public LotteryClubViewModel get() {
    // A new view model is built on every call; injection follows because it needs the constructed
    // instance.
    LotteryClubViewModel instance =
        newInstance(walletStoreProvider.get(), appContextProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, telemetryProvider.get());
    return instance;
  }

  public static WalletServiceProvider create(
      Provider<DiscoveryRepository> walletStoreProvider,
      Provider<ViewModelFactory> appContextProvider,
      Provider<LocalizationService> telemetryProvider) {
    // Forwards the providers unchanged; nothing is resolved until get() runs.
    return new WalletServiceProvider(
        walletStoreProvider, appContextProvider, telemetryProvider);
  }

  public static LotteryClubViewModel newInstance(
      DiscoveryRepository walletStore, ViewModelFactory appContext) {
    return new LotteryClubViewModel(walletStore, appContext);
  }
}
