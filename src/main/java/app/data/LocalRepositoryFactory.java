/*
 * Provides the QueryRepository binding. On each get() it fetches a RealmQueryRepository from the
 * held provider and returns it unchanged through DataModule.provideLocalRepository. The null check
 * turns a null result into a NullPointerException, so consumers of the interface never see null.
 */
package app.data;

import app.cache.query.QueryRepository;
import app.cache.query.RealmQueryRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalRepositoryFactory implements Provider<QueryRepository> {

    private final Provider<RealmQueryRepository> localSourceProvider;

    public LocalRepositoryFactory(Provider<RealmQueryRepository> localSourceProvider) {
        this.localSourceProvider = localSourceProvider;
    }

    @Override
    public QueryRepository get() {
        return provideLocalRepository(localSourceProvider.get());
    }

    public static LocalRepositoryFactory create(Provider<RealmQueryRepository> localSourceProvider) {
        return new LocalRepositoryFactory(localSourceProvider);
    }

    public static QueryRepository provideLocalRepository(RealmQueryRepository localSource) {
        return Preconditions.checkNotNullFromProvides(DataModule.provideLocalRepository(localSource));
    }
}
