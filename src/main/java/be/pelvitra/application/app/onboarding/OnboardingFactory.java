/*
 * Supplies OnboardingViewModel instances: get constructs one from the PreferenceStore provider's
 * value and then sets its string provider from the LocalizationService provider, querying both
 * providers on every call.
 */
package be.pelvitra.application.app.onboarding;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import app.localization.LocalizationService;
import app.prefs.PreferenceStore;

import javax.inject.Provider;

public final class OnboardingFactory implements Provider {
  private final Provider<PreferenceStore> sourceProvider;

  private final Provider<LocalizationService> configProvider;

  public OnboardingFactory(Provider<PreferenceStore> sourceProvider,
      Provider<LocalizationService> configProvider) {
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OnboardingViewModel get() {
    OnboardingViewModel instance = newInstance(sourceProvider.get());
    // Runs after construction because it writes into the existing instance; newInstance alone
    // performs only the constructor call.
    BaseViewModelMembersInjector.injectStringProvider(instance, configProvider.get());
    return instance;
  }

  public static OnboardingFactory create(Provider<PreferenceStore> sourceProvider,
      Provider<LocalizationService> configProvider) {
    return new OnboardingFactory(sourceProvider, configProvider);
  }

  public static OnboardingViewModel newInstance(PreferenceStore source) {
    return new OnboardingViewModel(source);
  }
}
