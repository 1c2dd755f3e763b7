/*
 * Dagger provider that builds a HomePageRepositoryImpl, not a view model, from a CacheDao and a
 * HomePageApi. Each get() takes one value from each provider and passes them to newInstance store
 * first and API second, matching the HomePageRepositoryImpl constructor. Every call returns a new
 * repository.
 */
package be.pelvitra.applicationservice.home;

import app.cache.realm.CacheDao;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Provider<HomePageRepositoryImpl> {
    private final Provider<CacheDao> storeProvider;

    private final Provider<HomePageApi> dataProvider;

    public HomeViewModelFactory(Provider<CacheDao> storeProvider,
            Provider<HomePageApi> dataProvider) {
        this.storeProvider = storeProvider;
        this.dataProvider = dataProvider;
    }

    public static HomeViewModelFactory create(Provider<CacheDao> storeProvider,
            Provider<HomePageApi> dataProvider) {
        return new HomeViewModelFactory(storeProvider, dataProvider);
    }

    public static HomePageRepositoryImpl newInstance(CacheDao store, HomePageApi data) {
        return new HomePageRepositoryImpl(store, data);
    }

    @Override
    public HomePageRepositoryImpl get() {
        return newInstance(storeProvider.get(), dataProvider.get());
    }
}
