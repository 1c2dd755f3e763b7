/*
 * Supplies BrandPageSource by taking a BrandPageRepository from the provider and passing it to
 * AppModule.provideBrandPageSource; checkNotNullFromProvides throws if that returns null.
 */
package app.di;

import app.brandpage.BrandPageRepository;
import app.brandpage.BrandPageSource;

import javax.inject.Provider;

public final class CacheFactory implements Provider<BrandPageSource>
{
    private final Provider<BrandPageRepository> provider;

    public CacheFactory(Provider<BrandPageRepository> provider)
    {
        this.provider = provider;
    }

    @Override
    public BrandPageSource get()
    {
        // No result is held, so every get() resolves the repository and runs the module method
        // again.
        return proxyProvideBrandPageSource(provider.get());
    }

    public static CacheFactory create(Provider<BrandPageRepository> provider)
    {
        return new CacheFactory(provider);
    }

    public static BrandPageSource proxyProvideBrandPageSource(BrandPageRepository instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideBrandPageSource(instance));
    }
}
