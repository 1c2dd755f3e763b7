/*
 * Binds the local storage layer: an encryption key produces the RealmConfiguration, that
 * configuration opens the Realm, and the two Realm-backed classes are exposed under their
 * interfaces. Every binding is Singleton-scoped, so one component shares one Realm.
 */
package app.data;

import app.cache.realm.CacheDao;
import app.cache.realm.RealmCacheDao;
import app.cache.query.QueryRepository;
import app.cache.query.RealmQueryRepository;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Singleton;

@Module
public class DataModule {

    @Provides
    @Singleton
    static Realm provideRealm(RealmConfiguration config) {
        return Realm.getInstance(config);
    }

    @Provides
    @Singleton
    static RealmConfiguration provideRealmConfiguration(byte[] realmKey) {
        return new RealmConfiguration.Builder()
                .name("lotto.realm")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .encryptionKey(realmKey)
                .build();
    }

    @Provides
    @Singleton
    public static QueryRepository provideLocalRepository(RealmQueryRepository localStore) {
        return localStore;
    }

    @Provides
    @Singleton
    public static CacheDao provideDataStore(RealmCacheDao realmStore) {
        return realmStore;
    }

}
