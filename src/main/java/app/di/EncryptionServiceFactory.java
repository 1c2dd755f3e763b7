/*
 * Supplies CertificateProvider by resolving an Android Context and a PreferenceStore and passing
 * both to AppModule.provideEncryptionService; checkNotNullFromProvides throws if that returns
 * null.
 */
package app.di;

import android.content.Context;

import app.prefs.PreferenceStore;
import be.pelvitra.applicationservice.encryption.CertificateProvider;

import javax.inject.Provider;

public final class EncryptionServiceFactory implements Provider<CertificateProvider>
{
    private final Provider<Context> contextProvider;
    /**
     * Supplies the PreferenceStore that is passed as prefs to the module method.
     */
    private final Provider<PreferenceStore> keyStoreProvider;

    public EncryptionServiceFactory(Provider<Context> contextProvider,
            Provider<PreferenceStore> keyStoreProvider)
    {
        this.contextProvider = contextProvider;
        this.keyStoreProvider = keyStoreProvider;
    }

    @Override
    public CertificateProvider get()
    {
        // Java evaluates arguments left to right, so the Context is obtained before the
        // PreferenceStore, both on every call; no result is kept.
        return proxyProvideEncryptionService(contextProvider.get(), keyStoreProvider.get());
    }

    public static EncryptionServiceFactory create(Provider<Context> contextProvider,
            Provider<PreferenceStore> keyStoreProvider)
    {
        return new EncryptionServiceFactory(contextProvider, keyStoreProvider);
    }

    public static CertificateProvider proxyProvideEncryptionService(Context context,
            PreferenceStore prefs)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideEncryptionService(context, prefs));
    }
}
