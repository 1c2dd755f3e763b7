/*
 * Supplies a ShopRepository by fetching a ShopRepositoryImpl from its provider and passing it
 * through AppModule.provideShopRepository, which returns it unchanged.
 */
package app.di;

import app.shop.model.ShopRepository;
import app.shop.model.ShopRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopRepositoryFactory implements Provider {
    private final Provider<ShopRepositoryImpl> provider;

    public ShopRepositoryFactory(Provider<ShopRepositoryImpl> provider) {
        this.provider = provider;
    }

    public static ShopRepositoryFactory create(Provider<ShopRepositoryImpl> provider) {
        return new ShopRepositoryFactory(provider);
    }

    public static ShopRepository provideInstance(ShopRepositoryImpl impl) {
        // A null from the binding method fails here with a NullPointerException instead of
        // reaching an injection site.
        return Preconditions.checkNotNullFromProvides(AppModule.provideShopRepository(impl));
    }

    @Override
    public ShopRepository get() {
        return provideInstance(provider.get());
    }
}
