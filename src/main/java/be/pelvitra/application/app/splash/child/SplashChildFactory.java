/*
 * Supplies LanguageListViewModel instances: get builds one from the ViewModelFactory provider's
 * value and then sets its string provider from the LocalizationService provider, asking both
 * providers anew on each call.
 */
package be.pelvitra.application.app.splash.child;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import app.localization.LocalizationService;

import javax.inject.Provider;

public final class SplashChildFactory implements Provider {
  private final Provider<ViewModelFactory> sourceProvider;

  private final Provider<LocalizationService> configProvider;

  public SplashChildFactory(Provider<ViewModelFactory> sourceProvider,
      Provider<LocalizationService> configProvider) {
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LanguageListViewModel get() {
    LanguageListViewModel instance = newInstance(sourceProvider.get());
    // Has to follow construction since it writes into the instance; newInstance by itself performs
    // only the constructor call.
    BaseViewModelMembersInjector.injectStringProvider(instance, configProvider.get());
    return instance;
  }

  public static SplashChildFactory create(Provider<ViewModelFactory> sourceProvider,
      Provider<LocalizationService> configProvider) {
    return new SplashChildFactory(sourceProvider, configProvider);
  }

  public static LanguageListViewModel newInstance(ViewModelFactory source) {
    return new LanguageListViewModel(source);
  }
}
