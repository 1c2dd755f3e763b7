/*
 * Supplies BrandPageApi by giving the provider's Retrofit to ApiModule.provideCacheService, which
 * calls create on BrandPageApi; checkNotNullFromProvides throws if the result is null.
 */
package app.di;

import app.brandpage.BrandPageApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class CacheServiceFactory implements Provider<BrandPageApi>
{
    private final Provider<Retrofit> provider;

    public CacheServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public BrandPageApi get()
    {
        // Retrofit is requested again on each call; this class keeps no instance.
        return proxyProvideCacheService(provider.get());
    }

    public static CacheServiceFactory create(Provider<Retrofit> provider)
    {
        return new CacheServiceFactory(provider);
    }

    public static BrandPageApi proxyProvideCacheService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideCacheService(instance));
    }
}
