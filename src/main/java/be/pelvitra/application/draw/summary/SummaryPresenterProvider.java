/*
 * Produces a new GiveUsFeedbackViewModel per get() from a ViewModelFactory and a SettingsService,
 * and afterwards supplies it a LocalizationService through BaseViewModelMembersInjector. Each
 * provider is stored as passed, with no null check. A null provider therefore surfaces as a
 * NullPointerException only when get() first dereferences it, not when this provider is built.
 */
package be.pelvitra.application.draw.summary;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import app.localization.LocalizationService;
import app.settings.SettingsService;

import javax.inject.Provider;

public final class SummaryPresenterProvider implements Provider<GiveUsFeedbackViewModel> {
  private final Provider<ViewModelFactory> summarySourceProvider;

  private final Provider<SettingsService> summaryRulesProvider;

  private final Provider<LocalizationService> summaryCacheProvider;

  public SummaryPresenterProvider(Provider<ViewModelFactory> summarySourceProvider,
      Provider<SettingsService> summaryRulesProvider,
      Provider<LocalizationService> summaryCacheProvider) {
    this.summarySourceProvider = summarySourceProvider;
    this.summaryRulesProvider = summaryRulesProvider;
    this.summaryCacheProvider = summaryCacheProvider;
  }

  @Override
  public GiveUsFeedbackViewModel get() {
    // The ViewModelFactory goes first and the SettingsService second. This class keeps that order
    // across its fields, constructor, create() and newInstance().
    GiveUsFeedbackViewModel instance = newInstance(summarySourceProvider.get(), summaryRulesProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, summaryCacheProvider.get());
    return instance;
  }

  public static SummaryPresenterProvider create(
      Provider<ViewModelFactory> summarySourceProvider,
      Provider<SettingsService> summaryRulesProvider,
      Provider<LocalizationService> summaryCacheProvider) {
    return new SummaryPresenterProvider(summarySourceProvider, summaryRulesProvider, summaryCacheProvider);
  }

  /**
   * Takes resolved instances rather than providers, so it queries nothing and makes no injector
   * call.
   */
  public static GiveUsFeedbackViewModel newInstance(ViewModelFactory summarySource,
      SettingsService summaryRules) {
    return new GiveUsFeedbackViewModel(summarySource, summaryRules);
  }
}
