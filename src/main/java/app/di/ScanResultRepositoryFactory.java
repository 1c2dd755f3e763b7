/*
 * Supplies a ScanResultRepository: each get() asks its provider for a ScanResultRepositoryImpl and
 * hands it to AppModule.provideScanResultRepository, which returns the same object typed as the
 * interface.
 */
package app.di;

import app.scan.api.ScanResultRepository;
import app.scan.api.ScanResultRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanResultRepositoryFactory implements Provider {
    private final Provider<ScanResultRepositoryImpl> provider;

    public ScanResultRepositoryFactory(Provider<ScanResultRepositoryImpl> provider) {
        this.provider = provider;
    }

    public static ScanResultRepositoryFactory create(Provider<ScanResultRepositoryImpl> provider) {
        return new ScanResultRepositoryFactory(provider);
    }

    public static ScanResultRepository provideInstance(ScanResultRepositoryImpl impl) {
        // checkNotNullFromProvides throws NullPointerException on a null result, so a missing
        // implementation surfaces here rather than at first use.
        return Preconditions.checkNotNullFromProvides(AppModule.provideScanResultRepository(impl));
    }

    @Override
    public ScanResultRepository get() {
        return provideInstance(provider.get());
    }
}
