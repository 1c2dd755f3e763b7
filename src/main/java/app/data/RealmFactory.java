/*
 * Opens the Realm for the configuration from its provider by calling DataModule.provideRealm on
 * each get(). The field named realmProvider supplies RealmConfiguration objects, and a null Realm
 * from the module becomes a NullPointerException.
 */
package app.data;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmFactory implements Provider<Realm> {

    private final Provider<RealmConfiguration> realmProvider;

    public RealmFactory(Provider<RealmConfiguration> realmProvider) {
        this.realmProvider = realmProvider;
    }

    @Override
    public Realm get() {
        return provideRealm(realmProvider.get());
    }

    public static RealmFactory create(Provider<RealmConfiguration> realmProvider) {
        return new RealmFactory(realmProvider);
    }

    public static Realm provideRealm(RealmConfiguration config) {
        return Preconditions.checkNotNullFromProvides(DataModule.provideRealm(config));
    }
}
