/*
 * Routes a WelraDorRepositoryImpl through AppModule.provideWelraDorRepository; if that method
 * returns null, checkNotNullFromProvides throws instead of letting null reach the injection site.
 */
package app.di;

import app.welrador.contest.WelraDorRepository;
import app.welrador.contest.WelraDorRepositoryImpl;

import javax.inject.Provider;

/**
 * Exposes WelraDorRepositoryImpl as WelraDorRepository. No instance is held here; every get() resolves
 * the provider and calls AppModule again.
 */
public final class ResultRepositoryFactory implements Provider<WelraDorRepository>
{
    /**
     * Supplies the implementation; its scope, not this class, decides whether callers share one
     * repository.
     */
    private final Provider<WelraDorRepositoryImpl> provider;

    public ResultRepositoryFactory(Provider<WelraDorRepositoryImpl> provider)
    {
        this.provider = provider;
    }

    @Override
    public WelraDorRepository get()
    {
        return proxyProvideWelraDorRepository(provider.get());
    }

    public static ResultRepositoryFactory create(Provider<WelraDorRepositoryImpl> provider)
    {
        // Returns a new factory on each call, unlike GsonFactory.create, because this one wraps a
        // provider.
        return new ResultRepositoryFactory(provider);
    }

    public static WelraDorRepository proxyProvideWelraDorRepository(WelraDorRepositoryImpl instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideWelraDorRepository(instance));
    }
}
