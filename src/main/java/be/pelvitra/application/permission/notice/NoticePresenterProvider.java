/*
 * Wires a ViewModelFactory and a ShopRepository into ShopsListViewModel, which has no import and
 * so resolves to the class in this same package. Providers are only stored at construction and are
 * queried on demand. create() stands in for the constructor, and newInstance() offers construction
 * without the LocalizationService step.
 */
package be.pelvitra.application.permission.notice;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import app.localization.LocalizationService;
import app.shop.model.ShopRepository;

import javax.inject.Provider;

/**
 * Yields a fresh ShopsListViewModel per get(), built from the ViewModelFactory and ShopRepository.
 * The LocalizationService is injected only after construction.
 */
public final class NoticePresenterProvider implements Provider<ShopsListViewModel> {
  private final Provider<ViewModelFactory> noticeStoreProvider;

  private final Provider<ShopRepository> noticeRulesProvider;

  private final Provider<LocalizationService> noticeCacheProvider;

  public NoticePresenterProvider(Provider<ViewModelFactory> noticeStoreProvider,
      Provider<ShopRepository> noticeRulesProvider,
      Provider<LocalizationService> noticeCacheProvider) {
    this.noticeStoreProvider = noticeStoreProvider;
    this.noticeRulesProvider = noticeRulesProvider;
    this.noticeCacheProvider = noticeCacheProvider;
  }

  @Override
  public ShopsListViewModel get() {
    // Each call asks both dependency providers anew, ViewModelFactory before ShopRepository, so
    // the instance receives whatever those providers hand out at that moment.
    ShopsListViewModel instance = newInstance(noticeStoreProvider.get(), noticeRulesProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, noticeCacheProvider.get());
    return instance;
  }

  public static NoticePresenterProvider create(Provider<ViewModelFactory> noticeStoreProvider,
      Provider<ShopRepository> noticeRulesProvider,
      Provider<LocalizationService> noticeCacheProvider) {
    // Providers pass through by position; their three types differ, so a reordering here would not
    // compile.
    return new NoticePresenterProvider(noticeStoreProvider, noticeRulesProvider, noticeCacheProvider);
  }

  public static ShopsListViewModel newInstance(ViewModelFactory noticeStore,
      ShopRepository noticeRules) {
    return new ShopsListViewModel(noticeStore, noticeRules);
  }
}
