package app.cache.realm;

import com.google.gson.Gson;

import io.realm.t;
import io.realm.x;

import javax.inject.Provider;

/**
 * Creates a new RealmCacheDao on every get(). The realm, Gson and configuration providers are
 * asked in that order.
 */
public final class RepositoryFactory implements Provider<RealmCacheDao> {

    private final Provider<t> realmProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<x> configProvider;

    public RepositoryFactory(Provider<t> realmProvider, Provider<Gson> gsonProvider, Provider<x> configProvider) {
        this.realmProvider = realmProvider;
        this.gsonProvider = gsonProvider;
        this.configProvider = configProvider;
    }

    @Override
    public RealmCacheDao get() {
        return newInstance(realmProvider.get(), gsonProvider.get(), configProvider.get());
    }

    public static RepositoryFactory create(Provider<t> realmProvider, Provider<Gson> gsonProvider, Provider<x> configProvider) {
        return new RepositoryFactory(realmProvider, gsonProvider, configProvider);
    }

    /**
     * Used when all three dependencies are already at hand.
     */
    public static RealmCacheDao newInstance(t realm, Gson gson, x config) {
        return new RealmCacheDao(realm, gson, config);
    }
}
