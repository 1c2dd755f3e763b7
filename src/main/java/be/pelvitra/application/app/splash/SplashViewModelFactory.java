/*
 * Builds SplashViewModel instances from five services: get pulls an UpdateRepository,
 * AuthorizationService, PreferenceStore, SettingsService and LotteryClubCardStore from their
 * providers, passes them in that order to the constructor through newInstance, then sets the
 * string provider from the LocalizationService provider. create is a static equivalent of the
 * constructor taking the same six providers, and the factory holds no built instance between
 * calls.
 */
package be.pelvitra.application.app.splash;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import app.auth.AuthorizationService;
import app.pelvarix.LotteryClubCardStore;
import app.localization.LocalizationService;
import app.session.UpdateRepository;
import app.settings.SettingsService;
import app.prefs.PreferenceStore;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Provider {
  private final Provider<UpdateRepository> stateProvider;

  private final Provider<AuthorizationService> repositoryProvider;

  private final Provider<PreferenceStore> sourceProvider;

  private final Provider<SettingsService> cacheProvider;

  private final Provider<LotteryClubCardStore> routerProvider;

  private final Provider<LocalizationService> configProvider;

  public SplashViewModelFactory(Provider<UpdateRepository> stateProvider,
      Provider<AuthorizationService> repositoryProvider, Provider<PreferenceStore> sourceProvider,
      Provider<SettingsService> cacheProvider, Provider<LotteryClubCardStore> routerProvider,
      Provider<LocalizationService> configProvider) {
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
    this.sourceProvider = sourceProvider;
    this.cacheProvider = cacheProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SplashViewModel get() {
    // Argument order mirrors the SplashViewModel constructor: state, repository, source, cache,
    // router. The providers are invoked left to right, and each get call asks every one of them
    // again.
    SplashViewModel instance =
        newInstance(stateProvider.get(), repositoryProvider.get(), sourceProvider.get(),
            cacheProvider.get(), routerProvider.get());
    // Happens after construction because it writes into the built instance; newInstance on its own
    // skips this injection.
    BaseViewModelMembersInjector.injectStringProvider(instance, configProvider.get());
    return instance;
  }

  public static SplashViewModelFactory create(Provider<UpdateRepository> stateProvider,
      Provider<AuthorizationService> repositoryProvider, Provider<PreferenceStore> sourceProvider,
      Provider<SettingsService> cacheProvider, Provider<LotteryClubCardStore> routerProvider,
      Provider<LocalizationService> configProvider) {
    return new SplashViewModelFactory(stateProvider, repositoryProvider, sourceProvider,
        cacheProvider, routerProvider, configProvider);
  }

  /**
   * Takes already resolved services and performs no member injection; get adds that step.
   */
  public static SplashViewModel newInstance(UpdateRepository state,
      AuthorizationService repository, PreferenceStore source, SettingsService cache,
      LotteryClubCardStore router) {
    return new SplashViewModel(state, repository, source, cache, router);
  }
}
