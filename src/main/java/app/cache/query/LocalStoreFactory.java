/*
 * Supplies RealmQueryRepository objects for injection: get() pulls a Realm from the held provider
 * and passes it to newInstance, which wraps it in a fresh repository on every call, so nothing is
 * cached here.
 */
package app.cache.query;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Creates a new RealmQueryRepository on every get(), around whatever Realm the provider returns.
 */
public final class LocalStoreFactory implements Provider<RealmQueryRepository> {

    private final Provider<Realm> realmProvider;

    public LocalStoreFactory(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    @Override
    public RealmQueryRepository get() {
        return newInstance(realmProvider.get());
    }

    public static LocalStoreFactory create(Provider<Realm> realmProvider) {
        return new LocalStoreFactory(realmProvider);
    }

    public static RealmQueryRepository newInstance(Realm realm) {
        return new RealmQueryRepository(realm);
    }
}
