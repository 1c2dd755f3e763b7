package app.data;

import app.cache.realm.CacheDao;
import app.cache.realm.RealmCacheDao;
import app.cache.query.QueryRepository;
import app.cache.query.RealmQueryRepository;

import dagger.Module;
import dagger.Provides;

import io.realm.t;
import io.realm.x;

import javax.inject.Singleton;

@Module
public class DataModule {

    @Provides
    @Singleton
    static t provideRealm(x config) {
        return t.S0(config);
    }

    @Provides
    @Singleton
    static x provideRealmConfiguration(byte[] realmKey) {
        // The configuration needs a byte[] binding from elsewhere in the graph.
        return new x.a()
                .e("lotto.realm")
                .f(1)
                .b()
                .c(realmKey)
                .a();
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
