/*
 * Produces this package's LotteryClubViewModel for javax.inject. get() resolves a
 * WelraDorRepository, a ViewModelFactory and a LotteryClubCardStore and builds the view model from
 * them via newInstance. Afterwards it gives the view model the LocalizationService held by
 * analyticsProvider through BaseViewModelMembersInjector.injectStringProvider. The four providers
 * are stored once and read on every get() call.
 */
package be.pelvitra.application.lotteryclub;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import app.welrador.contest.WelraDorRepository;
import app.localization.LocalizationService;
import app.pelvarix.LotteryClubCardStore;
import javax.inject.Provider;

public final class GameServiceProvider implements Provider<LotteryClubViewModel> {
  private final Provider<WelraDorRepository> dataSourceProvider;

  /**
   * Supplies the ViewModelFactory used as the second constructor argument.
   */
  private final Provider<ViewModelFactory> settingsProvider;

  private final Provider<LotteryClubCardStore> cacheProvider;

  private final Provider<LocalizationService> analyticsProvider;

  public GameServiceProvider(
      Provider<WelraDorRepository> dataSourceProvider,
      Provider<ViewModelFactory> settingsProvider,
      Provider<LotteryClubCardStore> cacheProvider,
      Provider<LocalizationService> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LotteryClubViewModel get() {
    // Providers are called in constructor-argument order, once per get(), and the injection step
    // runs only after construction because it needs the instance.
    LotteryClubViewModel instance =
        newInstance(dataSourceProvider.get(), settingsProvider.get(), cacheProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, analyticsProvider.get());
    return instance;
  }

  public static GameServiceProvider create(
      Provider<WelraDorRepository> dataSourceProvider,
      Provider<ViewModelFactory> settingsProvider,
      Provider<LotteryClubCardStore> cacheProvider,
      Provider<LocalizationService> analyticsProvider) {
    return new GameServiceProvider(
        dataSourceProvider, settingsProvider, cacheProvider, analyticsProvider);
  }

  public static LotteryClubViewModel newInstance(
      WelraDorRepository dataSource,
      ViewModelFactory settings,
      LotteryClubCardStore cache) {
    return new LotteryClubViewModel(dataSource, settings, cache);
  }
}
