/*
 * Supplies a ScanRepository by pulling a ScanRepositoryImpl from its provider on every get() and
 * passing it through AppModule.provideScanRepository.
 */
package app.di;

import app.scan.api.ScanRepository;
import app.scan.api.ScanRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanRepositoryFactory implements Provider {
    private final Provider<ScanRepositoryImpl> provider;

    public ScanRepositoryFactory(Provider<ScanRepositoryImpl> provider) {
        this.provider = provider;
    }

    public static ScanRepositoryFactory create(Provider<ScanRepositoryImpl> provider) {
        return new ScanRepositoryFactory(provider);
    }

    public static ScanRepository provideInstance(ScanRepositoryImpl impl) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideScanRepository(impl));
    }

    @Override
    public ScanRepository get() {
        // This factory keeps no instance of its own, so whether repeated get() calls share one
        // repository depends on the provider it was given.
        return provideInstance(provider.get());
    }
}
