package app.di;

import be.pelvitra.applicationservice.home.HomePageApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Delegates to the static ApiModule.provideHomeService for HomePageApi. Each get() resolves the
 * provider again and keeps nothing between calls.
 */
public final class HomeServiceFactory implements Provider<HomePageApi>
{
    private final Provider<t> provider;

    public HomeServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public HomePageApi get()
    {
        return proxyProvideHomeService(provider.get());
    }

    public static HomeServiceFactory create(Provider<t> provider)
    {
        return new HomeServiceFactory(provider);
    }

    public static HomePageApi proxyProvideHomeService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideHomeService(instance));
    }
}
