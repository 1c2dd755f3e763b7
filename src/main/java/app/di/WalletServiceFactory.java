package app.di;

import app.results.api.ResultsApi;
import retrofit2.t;

import javax.inject.Provider;

/**
 * Delegates to the static ApiModule.provideWalletService for ResultsApi. Each get() resolves the
 * provider again.
 */
public final class WalletServiceFactory implements Provider<ResultsApi>
{
    private final Provider<t> provider;

    public WalletServiceFactory(Provider<t> provider)
    {
        this.provider = provider;
    }

    @Override
    public ResultsApi get()
    {
        return proxyProvideWalletService(provider.get());
    }

    public static WalletServiceFactory create(Provider<t> provider)
    {
        return new WalletServiceFactory(provider);
    }

    public static ResultsApi proxyProvideWalletService(t instance)
    {
        return dagger.a.e_2.e(ApiModule.provideWalletService(instance));
    }
}
