/*
 * Supplies ResultsApi by handing the provider's Retrofit to ApiModule.provideWalletService, which
 * calls create on ResultsApi; checkNotNullFromProvides throws on null.
 */
package app.di;

import app.results.api.ResultsApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class WalletServiceFactory implements Provider<ResultsApi>
{
    private final Provider<Retrofit> provider;

    public WalletServiceFactory(Provider<Retrofit> provider)
    {
        this.provider = provider;
    }

    @Override
    public ResultsApi get()
    {
        // Retrofit is requested again on each call; no proxy is kept here.
        return proxyProvideWalletService(provider.get());
    }

    public static WalletServiceFactory create(Provider<Retrofit> provider)
    {
        return new WalletServiceFactory(provider);
    }

    public static ResultsApi proxyProvideWalletService(Retrofit instance)
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideWalletService(instance));
    }
}
