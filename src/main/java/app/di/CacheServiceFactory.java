package app.di;

import app.brandpage.BrandPageApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Delegates to the static ApiModule.provideCacheService. No module instance is needed, and every
 * get() resolves the provider again.
 */
public final class CacheServiceFactory implements Provider<BrandPageApi>
{
    private final Provider<t> provider;

    public CacheServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public BrandPageApi get()
    {
        return proxyProvideCacheService(provider.get());
    }

    public static CacheServiceFactory create(Provider<t> provider)
    {
        return new CacheServiceFactory(provider);
    }

    public static BrandPageApi proxyProvideCacheService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideCacheService(instance));
    }
}
