/*
 * Supplies HomePageApi by handing the provider's Retrofit to ApiModule.provideHomeService, which
 * calls create on HomePageApi; checkNotNullFromProvides throws on null.
 */
package app.di;

import be.pelvitra.applicationservice.home.HomePageApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class HomeServiceFactory implements Provider<HomePageApi>
{
    private final Provider<Retrofit> provider;

    public HomeServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public HomePageApi get()
    {
        // No proxy is cached here; each call runs the module method again.
        return proxyProvideHomeService(provider.get());
    }

    public static HomeServiceFactory create(Provider<Retrofit> provider)
    {
        return new HomeServiceFactory(provider);
    }

    public static HomePageApi proxyProvideHomeService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideHomeService(instance));
    }
}
