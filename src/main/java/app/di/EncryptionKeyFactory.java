/*
 * Supplies the encryption key bytes: each get() takes a CertificateProvider from its provider and
 * passes it to AppModule.provideEncryptionKey, and the copied key is then null-checked.
 */
package app.di;

import be.pelvitra.applicationservice.encryption.CertificateProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionKeyFactory implements Provider {
    private final Provider<CertificateProvider> provider;

    public EncryptionKeyFactory(Provider<CertificateProvider> provider) {
        this.provider = provider;
    }

    public static EncryptionKeyFactory create(Provider<CertificateProvider> provider) {
        return new EncryptionKeyFactory(provider);
    }

    public static byte[] provideInstance(CertificateProvider certificateProvider) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideEncryptionKey(certificateProvider));
    }

    @Override
    public byte[] get() {
        // Nothing is cached here, so every call asks the provider again and returns a fresh key
        // array.
        return provideInstance(provider.get());
    }
}
