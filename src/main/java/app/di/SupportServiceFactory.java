/*
 * Supplies ShopApi by handing the provider's Retrofit to ApiModule.provideSupportService, which
 * calls create on ShopApi; a null result fails in checkNotNullFromProvides.
 */
package app.di;

import app.shop.model.ShopApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SupportServiceFactory implements Provider<ShopApi>
{
    private final Provider<Retrofit> provider;

    public SupportServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public ShopApi get()
    {
        // Nothing is cached, so each call runs the module method again.
        return proxyProvideSupportService(provider.get());
    }

    public static SupportServiceFactory create(Provider<Retrofit> provider)
    {
        return new SupportServiceFactory(provider);
    }

    public static ShopApi proxyProvideSupportService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideSupportService(instance));
    }
}
