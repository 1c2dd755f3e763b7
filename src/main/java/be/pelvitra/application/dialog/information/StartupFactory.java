/*
 * Supplies InformationViewModel instances, which take no constructor arguments: get creates one
 * through newInstance and then sets its string provider from the single LocalizationService
 * provider.
 */
package be.pelvitra.application.dialog.information;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;

import javax.inject.Provider;

import app.localization.LocalizationService;

public final class StartupFactory implements Provider {
  private final Provider<LocalizationService> sourceProvider;

  public StartupFactory(Provider<LocalizationService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public InformationViewModel get() {
    InformationViewModel instance = newInstance();
    // The only dependency arrives by member injection, so this step is what sets get apart from a
    // plain newInstance call.
    BaseViewModelMembersInjector.injectStringProvider(instance, sourceProvider.get());
    return instance;
  }

  public static StartupFactory create(Provider<LocalizationService> sourceProvider) {
    return new StartupFactory(sourceProvider);
  }

  public static InformationViewModel newInstance() {
    return new InformationViewModel();
  }
}
