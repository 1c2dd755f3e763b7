/*
 * Supplies a PosRepository by taking a PosRepositoryImpl from its provider and routing it through
 * AppModule.providePosRepository, which returns it unchanged.
 */
package app.di;

import app.shop.model.PosRepository;
import app.shop.model.PosRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PosRepositoryFactory implements Provider {
    private final Provider<PosRepositoryImpl> provider;

    public PosRepositoryFactory(Provider<PosRepositoryImpl> provider) {
        this.provider = provider;
    }

    public static PosRepositoryFactory create(Provider<PosRepositoryImpl> provider) {
        return new PosRepositoryFactory(provider);
    }

    public static PosRepository provideInstance(PosRepositoryImpl impl) {
        // A null from the binding method is rejected here with a NullPointerException before it
        // reaches consumers.
        return Preconditions.checkNotNullFromProvides(AppModule.providePosRepository(impl));
    }

    @Override
    public PosRepository get() {
        return provideInstance(provider.get());
    }
}
