package app.di;

import app.nextdraw.NextDrawApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Delegates to the static ApiModule.providePlayService for NextDrawApi. Each get() resolves the
 * provider again.
 */
public final class PlayServiceFactory implements Provider<NextDrawApi>
{
    private final Provider<t> provider;

    public PlayServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public NextDrawApi get()
    {
        return proxyProvidePlayService(provider.get());
    }

    public static PlayServiceFactory create(Provider<t> provider)
    {
        return new PlayServiceFactory(provider);
    }

    public static NextDrawApi proxyProvidePlayService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.providePlayService(instance));
    }
}
