/*
 * Builds RealmCacheDao instances. get() asks the three held providers for a Realm, a Gson and a
 * RealmConfiguration, in that order, and hands them to newInstance, which constructs a new DAO on
 * every call. create and newInstance let callers build the factory or a DAO without going through
 * get().
 */
package app.cache.realm;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider<RealmCacheDao> {

    private final Provider<Realm> realmProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<RealmConfiguration> configProvider;

    public RepositoryFactory(Provider<Realm> realmProvider, Provider<Gson> gsonProvider, Provider<RealmConfiguration> configProvider) {
        this.realmProvider = realmProvider;
        this.gsonProvider = gsonProvider;
        this.configProvider = configProvider;
    }

    @Override
    public RealmCacheDao get() {
        return newInstance(realmProvider.get(), gsonProvider.get(), configProvider.get());
    }

    public static RepositoryFactory create(Provider<Realm> realmProvider, Provider<Gson> gsonProvider, Provider<RealmConfiguration> configProvider) {
        return new RepositoryFactory(realmProvider, gsonProvider, configProvider);
    }

    public static RealmCacheDao newInstance(Realm realm, Gson gson, RealmConfiguration config) {
        return new RealmCacheDao(realm, gson, config);
    }
}
