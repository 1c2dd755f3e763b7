/*
 * Supplies MyGamesContract by taking a MyGamesManager from the provider and passing it to
 * AppModule.provideMyGamesContract; checkNotNullFromProvides throws if that returns null.
 */
package app.di;

import app.mygames.MyGamesContract;
import app.mygames.MyGamesManager;

import javax.inject.Provider;

public final class StoreFactory implements Provider<MyGamesContract>
{
    private final Provider<MyGamesManager> provider;

    public StoreFactory(Provider<MyGamesManager> provider)
    {
        this.provider = provider;
    }

    @Override
    public MyGamesContract get()
    {
        // The manager is resolved again on each call, so sharing one instance depends on the
        // injected provider.
        return proxyProvideMyGamesContract(provider.get());
    }

    public static StoreFactory create(Provider<MyGamesManager> provider)
    {
        return new StoreFactory(provider);
    }

    public static MyGamesContract proxyProvideMyGamesContract(MyGamesManager instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideMyGamesContract(instance));
    }
}
