package app.data;

import io.realm.t;
import io.realm.x;

import javax.inject.Provider;

public final class RealmFactory implements Provider<t> {

    private final Provider<x> realmProvider;

    public RealmFactory(Provider<x> realmProvider) {
        this.realmProvider = realmProvider;
    }

    @Override
    public t get() {
        return provideRealm(realmProvider.get());
    }

    public static RealmFactory create(Provider<x> realmProvider) {
        return new RealmFactory(realmProvider);
    }

    /**
     * Lets callers build the value without a Provider. Delegates to DataModule.provideRealm.
     */
    public static t provideRealm(x config) {
        return dagger.a.e_2.e(DataModule.provideRealm(config));
    }
}
