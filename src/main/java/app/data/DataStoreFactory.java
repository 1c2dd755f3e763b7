/*
 * Provides the CacheDao binding. get() takes a RealmCacheDao from its provider and passes it
 * through DataModule.provideDataStore, which returns the same object typed as the interface; a
 * null result raises a NullPointerException.
 */
package app.data;

import app.cache.realm.CacheDao;
import app.cache.realm.RealmCacheDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreFactory implements Provider<CacheDao> {

    private final Provider<RealmCacheDao> remoteSourceProvider;

    public DataStoreFactory(Provider<RealmCacheDao> remoteSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
    }

    @Override
    public CacheDao get() {
        return provideDataStore(remoteSourceProvider.get());
    }

    public static DataStoreFactory create(Provider<RealmCacheDao> remoteSourceProvider) {
        return new DataStoreFactory(remoteSourceProvider);
    }

    public static CacheDao provideDataStore(RealmCacheDao realmStore) {
        return Preconditions.checkNotNullFromProvides(DataModule.provideDataStore(realmStore));
    }
}
