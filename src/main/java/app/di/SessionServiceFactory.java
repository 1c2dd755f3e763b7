/*
 * Turns the provider's Retrofit into the WelraDorApi proxy that ApiModule.provideSessionService
 * creates; a null return fails in checkNotNullFromProvides before reaching the injection site.
 */
package app.di;

import app.welrador.contest.WelraDorApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Delegates to the static ApiModule.provideSessionService, which yields WelraDorApi. Each get()
 * resolves the provider again; nothing is cached.
 */
public final class SessionServiceFactory implements Provider<WelraDorApi>
{
    /**
     * Yields the Retrofit that the module method calls create on.
     */
    private final Provider<Retrofit> provider;

    public SessionServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public WelraDorApi get()
    {
        return proxyProvideSessionService(provider.get());
    }

    public static SessionServiceFactory create(Provider<Retrofit> provider)
    {
        // Returns a new factory on each call, since each one wraps its own provider.
        return new SessionServiceFactory(provider);
    }

    public static WelraDorApi proxyProvideSessionService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideSessionService(instance));
    }
}
