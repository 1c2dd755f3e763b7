package app.cache.query;

import io.realm.t;

import javax.inject.Provider;

/**
 * Creates a new RealmQueryRepository on every get(), around whatever t the provider returns.
 */
public final class LocalStoreFactory implements Provider<RealmQueryRepository> {

    private final Provider<t> realmProvider;

    public LocalStoreFactory(Provider<t> realmProvider) {
        this.realmProvider = realmProvider;
    }

    @Override
    public RealmQueryRepository get() {
        return newInstance(realmProvider.get());
    }

    public static LocalStoreFactory create(Provider<t> realmProvider) {
        return new LocalStoreFactory(realmProvider);
    }

    public static RealmQueryRepository newInstance(t realm) {
        return new RealmQueryRepository(realm);
    }
}
