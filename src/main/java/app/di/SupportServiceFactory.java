package app.di;

import app.shop.model.ShopApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Delegates to the static ApiModule.provideSupportService for ShopApi. Every get() resolves the
 * provider again.
 */
public final class SupportServiceFactory implements Provider<ShopApi>
{
    private final Provider<t> provider;

    public SupportServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public ShopApi get()
    {
        return proxyProvideSupportService(provider.get());
    }

    public static SupportServiceFactory create(Provider<t> provider)
    {
        return new SupportServiceFactory(provider);
    }

    public static ShopApi proxyProvideSupportService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideSupportService(instance));
    }
}
