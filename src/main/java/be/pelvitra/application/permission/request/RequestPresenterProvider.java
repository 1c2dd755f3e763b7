/*
 * Assembles a new StoreDetailViewModel on each get() from four collaborators: a PosRepository, a
 * ShopRepository, a NextDrawSource and a ViewModelFactory. It then hands the instance a
 * LocalizationService through BaseViewModelMembersInjector. The five providers are kept as given
 * and dereferenced only inside get(), so building this provider resolves none of them. create() is
 * a static equivalent of the constructor, and newInstance() performs the construction step on its
 * own.
 */
package be.pelvitra.application.permission.request;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import app.localization.LocalizationService;
import app.nextdraw.NextDrawSource;
import app.shop.model.PosRepository;
import app.shop.model.ShopRepository;

import javax.inject.Provider;

public final class RequestPresenterProvider implements Provider<StoreDetailViewModel> {
  private final Provider<PosRepository> requestRulesProvider;

  private final Provider<ShopRepository> requestSourceProvider;

  private final Provider<NextDrawSource> requestCalendarProvider;

  private final Provider<ViewModelFactory> requestStoreProvider;

  private final Provider<LocalizationService> requestCacheProvider;

  public RequestPresenterProvider(Provider<PosRepository> requestRulesProvider,
      Provider<ShopRepository> requestSourceProvider,
      Provider<NextDrawSource> requestCalendarProvider,
      Provider<ViewModelFactory> requestStoreProvider,
      Provider<LocalizationService> requestCacheProvider) {
    this.requestRulesProvider = requestRulesProvider;
    this.requestSourceProvider = requestSourceProvider;
    this.requestCalendarProvider = requestCalendarProvider;
    this.requestStoreProvider = requestStoreProvider;
    this.requestCacheProvider = requestCacheProvider;
  }

  @Override
  public StoreDetailViewModel get() {
    // Java evaluates the arguments left to right, so each call queries the PosRepository,
    // ShopRepository, NextDrawSource and ViewModelFactory providers in that order. The
    // LocalizationService provider is queried last.
    StoreDetailViewModel instance = newInstance(requestRulesProvider.get(), requestSourceProvider.get(), requestCalendarProvider.get(), requestStoreProvider.get());
    BaseViewModelMembersInjector.injectStringProvider(instance, requestCacheProvider.get());
    return instance;
  }

  public static RequestPresenterProvider create(Provider<PosRepository> requestRulesProvider,
      Provider<ShopRepository> requestSourceProvider,
      Provider<NextDrawSource> requestCalendarProvider,
      Provider<ViewModelFactory> requestStoreProvider,
      Provider<LocalizationService> requestCacheProvider) {
    // Arguments pass by position to the constructor; since all five provider types differ, a
    // reordering here fails to compile.
    return new RequestPresenterProvider(requestRulesProvider, requestSourceProvider, requestCalendarProvider, requestStoreProvider, requestCacheProvider);
  }

  public static StoreDetailViewModel newInstance(PosRepository requestRules,
      ShopRepository requestSource, NextDrawSource requestCalendar, ViewModelFactory requestStore) {
    return new StoreDetailViewModel(requestRules, requestSource, requestCalendar, requestStore);
  }
}
