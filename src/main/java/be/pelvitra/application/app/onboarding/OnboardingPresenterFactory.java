/*
 * Supplies OnboardingStepViewModel instances from the same two inputs as OnboardingFactory: get
 * builds one from the PreferenceStore provider's value, then injects the LocalizationService value
 * as its string provider.
 */
package be.pelvitra.application.app.onboarding;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import app.localization.LocalizationService;
import app.prefs.PreferenceStore;

import javax.inject.Provider;

public final class OnboardingPresenterFactory implements Provider {
  private final Provider<PreferenceStore> sourceProvider;

  private final Provider<LocalizationService> configProvider;

  public OnboardingPresenterFactory(Provider<PreferenceStore> sourceProvider,
      Provider<LocalizationService> configProvider) {
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OnboardingStepViewModel get() {
    OnboardingStepViewModel instance = newInstance(sourceProvider.get());
    // Must follow newInstance because it mutates the built instance; both providers are queried
    // afresh on every get call, and nothing is kept between calls.
    BaseViewModelMembersInjector.injectStringProvider(instance, configProvider.get());
    return instance;
  }

  public static OnboardingPresenterFactory create(Provider<PreferenceStore> sourceProvider,
      Provider<LocalizationService> configProvider) {
    return new OnboardingPresenterFactory(sourceProvider, configProvider);
  }

  public static OnboardingStepViewModel newInstance(PreferenceStore source) {
    return new OnboardingStepViewModel(source);
  }
}
