/*
 * Builds an UpdateRepositoryImpl from a CacheDao and an UpdateApi, fetching both from its
 * providers on each get() and creating a new instance every time. The field named cacheProvider is
 * the one that supplies the UpdateApi.
 */
package app.session;

import app.cache.realm.CacheDao;

import javax.inject.Provider;

public final class SessionFactory implements Provider<UpdateRepositoryImpl> {

    private final Provider<CacheDao> storeProvider;
    private final Provider<UpdateApi> cacheProvider;

    public SessionFactory(Provider<CacheDao> storeProvider, Provider<UpdateApi> cacheProvider) {
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public UpdateRepositoryImpl get() {
        return newInstance(storeProvider.get(), cacheProvider.get());
    }

    public static SessionFactory create(Provider<CacheDao> storeProvider, Provider<UpdateApi> cacheProvider) {
        return new SessionFactory(storeProvider, cacheProvider);
    }

    public static UpdateRepositoryImpl newInstance(CacheDao store, UpdateApi api) {
        return new UpdateRepositoryImpl(store, api);
    }
}
