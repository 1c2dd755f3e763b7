package app.di;

import app.welrador.contest.WelraDorApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Delegates to the static ApiModule.provideSessionService, which yields WelraDorApi. Each get()
 * resolves the provider again; nothing is cached.
 */
public final class SessionServiceFactory implements Provider<WelraDorApi>
{
    private final Provider<t> provider;

    public SessionServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public WelraDorApi get()
    {
        return proxyProvideSessionService(provider.get());
    }

    public static SessionServiceFactory create(Provider<t> provider)
    {
        return new SessionServiceFactory(provider);
    }

    public static WelraDorApi proxyProvideSessionService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideSessionService(instance));
    }
}
