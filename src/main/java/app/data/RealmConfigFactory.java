/*
 * On each get(), turns a key from the byte-array provider into a RealmConfiguration via
 * DataModule.provideRealmConfiguration. The configuration embeds that key, and a null
 * configuration causes a NullPointerException.
 */
package app.data;

import io.realm.RealmConfiguration;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealmConfigFactory implements Provider<RealmConfiguration> {

    private final Provider<byte[]> bytesProvider;

    public RealmConfigFactory(Provider<byte[]> bytesProvider) {
        this.bytesProvider = bytesProvider;
    }

    @Override
    public RealmConfiguration get() {
        return provideRealmConfiguration(bytesProvider.get());
    }

    public static RealmConfigFactory create(Provider<byte[]> bytesProvider) {
        return new RealmConfigFactory(bytesProvider);
    }

    public static RealmConfiguration provideRealmConfiguration(byte[] realmKey) {
        return Preconditions.checkNotNullFromProvides(DataModule.provideRealmConfiguration(realmKey));
    }
}
