package app.core.module.network;

import com.google.gson.Gson;

import e.x;

import javax.inject.Provider;

import retrofit2.t;

/**
 * Builds through NetworkModule.provideRetrofitWithoutConfig. The result never pins certificates
 * and never touches the static cache used by provideRetrofit.
 */
public final class RetrofitNoConfigFactory implements Provider<t> {

    private final Provider<String> baseUrlProvider;
    private final Provider<x[]> clientsProvider;
    private final Provider<Gson> gsonProvider;

    public RetrofitNoConfigFactory(Provider<String> baseUrlProvider,
                                   Provider<x[]> clientsProvider,
                                   Provider<Gson> gsonProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.clientsProvider = clientsProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public t get() {
        // No ServerConfig is requested, so nothing reached from this factory can turn on pinning.
        return provideRetrofitWithoutConfig(baseUrlProvider.get(), clientsProvider.get(),
                gsonProvider.get());
    }

    public static RetrofitNoConfigFactory create(Provider<String> baseUrlProvider,
                                                 Provider<x[]> clientsProvider,
                                                 Provider<Gson> gsonProvider) {
        return new RetrofitNoConfigFactory(baseUrlProvider, clientsProvider, gsonProvider);
    }

    public static t provideRetrofitWithoutConfig(String baseUrl,
                                                 x[] clients,
                                                 Gson gson) {
        return dagger.a.e_2.e(
                NetworkModule.provideRetrofitWithoutConfig(baseUrl, clients, gson));
    }
}
