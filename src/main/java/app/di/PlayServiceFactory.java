/*
 * Supplies NextDrawApi by handing the provider's Retrofit to ApiModule.providePlayService, which
 * calls create on NextDrawApi; a null result fails in checkNotNullFromProvides.
 */
package app.di;

import app.nextdraw.NextDrawApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class PlayServiceFactory implements Provider<NextDrawApi>
{
    private final Provider<Retrofit> provider;

    public PlayServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public NextDrawApi get()
    {
        // Each call asks for Retrofit again and runs the module method again.
        return proxyProvidePlayService(provider.get());
    }

    public static PlayServiceFactory create(Provider<Retrofit> provider)
    {
        return new PlayServiceFactory(provider);
    }

    public static NextDrawApi proxyProvidePlayService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.providePlayService(instance));
    }
}
