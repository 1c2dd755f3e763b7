/*
 * Creates a new LanguageViewModel on each get() from a SettingsService, a ViewModelFactory and a
 * LotteryClubCardStore, then passes the finished instance and a LocalizationService to
 * BaseViewModelMembersInjector. The constructor only stores the four providers, and they are
 * queried inside get(). create() mirrors the constructor, and newInstance() mirrors the
 * construction step alone.
 */
package be.pelvitra.application.draw.result;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import app.localization.LocalizationService;
import app.pelvarix.LotteryClubCardStore;
import app.settings.SettingsService;

import javax.inject.Provider;

public final class ResultPresenterProvider implements Provider<LanguageViewModel> {
  private final Provider<SettingsService> resultSourceProvider;

  private final Provider<ViewModelFactory> resultStoreProvider;

  private final Provider<LotteryClubCardStore> resultRulesProvider;

  private final Provider<LocalizationService> resultCacheProvider;

  public ResultPresenterProvider(Provider<SettingsService> resultSourceProvider,
      Provider<ViewModelFactory> resultStoreProvider,
      Provider<LotteryClubCardStore> resultRulesProvider,
      Provider<LocalizationService> resultCacheProvider) {
    this.resultSourceProvider = resultSourceProvider;
    this.resultStoreProvider = resultStoreProvider;
    this.resultRulesProvider = resultRulesProvider;
    this.resultCacheProvider = resultCacheProvider;
  }

  @Override
  public LanguageViewModel get() {
    // Arguments are evaluated left to right, so the three providers are queried in this order,
    // each once per call, before the LocalizationService provider on the next line.
    LanguageViewModel instance = newInstance(resultSourceProvider.get(), resultStoreProvider.get(), resultRulesProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, resultCacheProvider.get());
    return instance;
  }

  public static ResultPresenterProvider create(Provider<SettingsService> resultSourceProvider,
      Provider<ViewModelFactory> resultStoreProvider,
      Provider<LotteryClubCardStore> resultRulesProvider,
      Provider<LocalizationService> resultCacheProvider) {
    // Providers pass through by position, and no two share a type, so a swapped pair here would
    // not compile.
    return new ResultPresenterProvider(resultSourceProvider, resultStoreProvider, resultRulesProvider, resultCacheProvider);
  }

  public static LanguageViewModel newInstance(SettingsService resultSource,
      ViewModelFactory resultStore, LotteryClubCardStore resultRules) {
    return new LanguageViewModel(resultSource, resultStore, resultRules);
  }
}
