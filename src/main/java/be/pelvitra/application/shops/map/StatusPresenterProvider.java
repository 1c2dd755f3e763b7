/*
 * Returns a new MapViewModel per get(), constructed from a ViewModelFactory and then given a
 * LocalizationService by BaseViewModelMembersInjector. The two providers are only stored, by the
 * constructor or the equivalent static create(), and are first queried inside get().
 */
package be.pelvitra.application.shops.map;

import be.pelvitra.application.mvvm.BaseViewModelMembersInjector;
import be.pelvitra.application.mvvm.ViewModelFactory;
import app.localization.LocalizationService;

import javax.inject.Provider;

public final class StatusPresenterProvider implements Provider<MapViewModel> {
  private final Provider<ViewModelFactory> statusStoreProvider;

  private final Provider<LocalizationService> statusCacheProvider;

  public StatusPresenterProvider(Provider<ViewModelFactory> statusStoreProvider,
      Provider<LocalizationService> statusCacheProvider) {
    this.statusStoreProvider = statusStoreProvider;
    this.statusCacheProvider = statusCacheProvider;
  }

  @Override
  public MapViewModel get() {
    MapViewModel instance = newInstance(statusStoreProvider.get());
    // Runs after construction, so the MapViewModel constructor does not receive the
    // LocalizationService; it arrives only through this call.
    BaseViewModelMembersInjector.injectStringProvider(instance, statusCacheProvider.get());
    return instance;
  }

  public static StatusPresenterProvider create(Provider<ViewModelFactory> statusStoreProvider,
      Provider<LocalizationService> statusCacheProvider) {
    return new StatusPresenterProvider(statusStoreProvider, statusCacheProvider);
  }

  public static MapViewModel newInstance(ViewModelFactory statusStore) {
    return new MapViewModel(statusStore);
  }
}
