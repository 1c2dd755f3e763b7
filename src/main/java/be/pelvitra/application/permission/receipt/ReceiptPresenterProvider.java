/*
 * Yields a new ShopsListViewModel of this package on each get(), built from a PreferenceStore and
 * a PosRepository. Once construction is done, a LocalizationService is passed to
 * BaseViewModelMembersInjector. Fields, constructor, create() and newInstance() all carry the two
 * dependencies in the same order, PreferenceStore then PosRepository.
 */
package be.pelvitra.application.permission.receipt;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import app.localization.LocalizationService;
import app.shop.model.PosRepository;
import app.prefs.PreferenceStore;

import javax.inject.Provider;

public final class ReceiptPresenterProvider implements Provider<ShopsListViewModel> {
  private final Provider<PreferenceStore> receiptSourceProvider;

  private final Provider<PosRepository> receiptRulesProvider;

  private final Provider<LocalizationService> receiptCacheProvider;

  public ReceiptPresenterProvider(Provider<PreferenceStore> receiptSourceProvider,
      Provider<PosRepository> receiptRulesProvider,
      Provider<LocalizationService> receiptCacheProvider) {
    this.receiptSourceProvider = receiptSourceProvider;
    this.receiptRulesProvider = receiptRulesProvider;
    this.receiptCacheProvider = receiptCacheProvider;
  }

  @Override
  public ShopsListViewModel get() {
    // The instance is returned only after the next line, so callers of get() always receive it
    // after the injector call has run.
    ShopsListViewModel instance = newInstance(receiptSourceProvider.get(), receiptRulesProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, receiptCacheProvider.get());
    return instance;
  }

  public static ReceiptPresenterProvider create(Provider<PreferenceStore> receiptSourceProvider,
      Provider<PosRepository> receiptRulesProvider,
      Provider<LocalizationService> receiptCacheProvider) {
    return new ReceiptPresenterProvider(receiptSourceProvider, receiptRulesProvider, receiptCacheProvider);
  }

  /**
   * Takes instances rather than providers, so it resolves nothing itself and performs no
   * injection.
   */
  public static ShopsListViewModel newInstance(PreferenceStore receiptSource,
      PosRepository receiptRules) {
    return new ShopsListViewModel(receiptSource, receiptRules);
  }
}
