/*
 * Builds HomeViewModel instances: get resolves a HomePageRepository, NextDrawSource,
 * MyGamesContract, PreferenceStore and ViewModelFactory, passes them in that order to the
 * constructor through newInstance, then sets the string provider from the LocalizationService
 * provider. create is a static shortcut for the constructor with the same six providers, and every
 * get call queries all providers again.
 */
package be.pelvitra.application.home;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import be.pelvitra.applicationservice.home.HomePageRepository;

import javax.inject.Provider;

import app.localization.LocalizationService;
import app.mygames.MyGamesContract;
import app.nextdraw.NextDrawSource;
import app.prefs.PreferenceStore;

public final class HomeFactory implements Provider {
  private final Provider<HomePageRepository> viewProvider;

  private final Provider<NextDrawSource> repositoryProvider;

  private final Provider<MyGamesContract> routerProvider;

  private final Provider<PreferenceStore> cacheProvider;

  private final Provider<ViewModelFactory> configProvider;

  private final Provider<LocalizationService> sourceProvider;

  public HomeFactory(Provider<HomePageRepository> viewProvider,
      Provider<NextDrawSource> repositoryProvider, Provider<MyGamesContract> routerProvider,
      Provider<PreferenceStore> cacheProvider, Provider<ViewModelFactory> configProvider,
      Provider<LocalizationService> sourceProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public HomeViewModel get() {
    // Order must mirror the HomeViewModel constructor parameters: view, repository, router, cache,
    // config; the providers are asked left to right.
    HomeViewModel instance =
        newInstance(viewProvider.get(), repositoryProvider.get(), routerProvider.get(),
            cacheProvider.get(), configProvider.get());
    // Member injection writes into the constructed instance, so it follows newInstance; calling
    // newInstance alone skips it.
    BaseViewModelMembersInjector.injectStringProvider(instance, sourceProvider.get());
    return instance;
  }

  public static HomeFactory create(Provider<HomePageRepository> viewProvider,
      Provider<NextDrawSource> repositoryProvider, Provider<MyGamesContract> routerProvider,
      Provider<PreferenceStore> cacheProvider, Provider<ViewModelFactory> configProvider,
      Provider<LocalizationService> sourceProvider) {
    return new HomeFactory(viewProvider, repositoryProvider, routerProvider, cacheProvider,
        configProvider, sourceProvider);
  }

  /**
   * Constructor-only path taking resolved dependencies, with no member injection.
   */
  public static HomeViewModel newInstance(HomePageRepository view, NextDrawSource repository,
      MyGamesContract router, PreferenceStore cache, ViewModelFactory config) {
    return new HomeViewModel(view, repository, router, cache, config);
  }
}
