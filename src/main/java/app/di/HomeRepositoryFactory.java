/*
 * Supplies HomePageRepository by taking a HomePageRepositoryImpl from the provider and passing it
 * to AppModule.provideHomeService; a null result makes checkNotNullFromProvides throw.
 */
package app.di;

import be.pelvitra.applicationservice.home.HomePageRepository;
import be.pelvitra.applicationservice.home.HomePageRepositoryImpl;

import javax.inject.Provider;

public final class HomeRepositoryFactory implements Provider<HomePageRepository>
{
    private final Provider<HomePageRepositoryImpl> provider;

    public HomeRepositoryFactory(Provider<HomePageRepositoryImpl> provider)
    {
        this.provider = provider;
    }

    @Override
    public HomePageRepository get()
    {
        // AppModule.provideHomeService is a different method from ApiModule.provideHomeService,
        // which yields HomePageApi; the implementation is resolved again on each call.
        return proxyProvideHomeService(provider.get());
    }

    public static HomeRepositoryFactory create(Provider<HomePageRepositoryImpl> provider)
    {
        return new HomeRepositoryFactory(provider);
    }

    public static HomePageRepository proxyProvideHomeService(HomePageRepositoryImpl instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideHomeService(instance));
    }
}
