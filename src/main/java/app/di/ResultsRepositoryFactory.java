/*
 * Supplies a ResultsRepository: get() obtains a ResultsRepositoryImpl from its provider and passes
 * it through AppModule.provideResultsRepository, which only returns its argument.
 */
package app.di;

import app.results.api.ResultsRepositoryImpl;
import app.results.api.ResultsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultsRepositoryFactory implements Provider {
    private final Provider<ResultsRepositoryImpl> provider;

    public ResultsRepositoryFactory(Provider<ResultsRepositoryImpl> provider) {
        this.provider = provider;
    }

    public static ResultsRepositoryFactory create(Provider<ResultsRepositoryImpl> provider) {
        return new ResultsRepositoryFactory(provider);
    }

    /**
     * Can be called without a factory instance when the implementation is already at hand; the
     * null check throws NullPointerException if the binding yields null.
     */
    public static ResultsRepository provideInstance(ResultsRepositoryImpl impl) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideResultsRepository(impl));
    }

    @Override
    public ResultsRepository get() {
        return provideInstance(provider.get());
    }
}
