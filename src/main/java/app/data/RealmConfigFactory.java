package app.data;

import io.realm.x;

import javax.inject.Provider;

public final class RealmConfigFactory implements Provider<x> {

    private final Provider<byte[]> bytesProvider;

    public RealmConfigFactory(Provider<byte[]> bytesProvider) {
        this.bytesProvider = bytesProvider;
    }

    @Override
    public x get() {
        // This factory keeps nothing between calls. Each get() asks for the bytes again and builds
        // a new configuration.
        return provideRealmConfiguration(bytesProvider.get());
    }

    public static RealmConfigFactory create(Provider<byte[]> bytesProvider) {
        return new RealmConfigFactory(bytesProvider);
    }

    public static x provideRealmConfiguration(byte[] realmKey) {
        return dagger.a.e_2.e(DataModule.provideRealmConfiguration(realmKey));
    }
}
