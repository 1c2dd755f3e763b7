/*
 * Supplies an UpdateRepository by pulling an UpdateRepositoryImpl from its provider and routing it
 * through AppModule.provideUpdateRepository, which returns it unchanged.
 */
package app.di;

import app.session.UpdateRepository;
import app.session.UpdateRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateRepositoryFactory implements Provider {
    private final Provider<UpdateRepositoryImpl> provider;

    public UpdateRepositoryFactory(Provider<UpdateRepositoryImpl> provider) {
        this.provider = provider;
    }

    public static UpdateRepositoryFactory create(Provider<UpdateRepositoryImpl> provider) {
        return new UpdateRepositoryFactory(provider);
    }

    public static UpdateRepository provideInstance(UpdateRepositoryImpl impl) {
        // Static, so an already-built implementation can be wrapped without creating a factory; a
        // null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateRepository(impl));
    }

    @Override
    public UpdateRepository get() {
        return provideInstance(provider.get());
    }
}
