/*
 * Supplies NextDrawSource by taking a NextDrawRepository from the provider and passing it to
 * AppModule.provideNextDrawSource; checkNotNullFromProvides throws if that returns null.
 */
package app.di;

import app.nextdraw.NextDrawRepository;
import app.nextdraw.NextDrawSource;

import javax.inject.Provider;

public final class PlayRepositoryFactory implements Provider<NextDrawSource>
{
    private final Provider<NextDrawRepository> provider;

    public PlayRepositoryFactory(Provider<NextDrawRepository> provider)
    {
        this.provider = provider;
    }

    @Override
    public NextDrawSource get()
    {
        // The repository is resolved again on each call; this class holds no instance.
        return proxyProvideNextDrawSource(provider.get());
    }

    public static PlayRepositoryFactory create(Provider<NextDrawRepository> provider)
    {
        return new PlayRepositoryFactory(provider);
    }

    public static NextDrawSource proxyProvideNextDrawSource(NextDrawRepository instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideNextDrawSource(instance));
    }
}
