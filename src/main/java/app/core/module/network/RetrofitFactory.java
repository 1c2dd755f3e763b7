package app.core.module.network;

import com.google.gson.Gson;

import e.x;

import javax.inject.Provider;

import retrofit2.t;

/**
 * Unscoped. Each get() asks all four providers, even when NetworkModule.provideRetrofit then
 * returns its cached instance for an unchanged base URL.
 */
public final class RetrofitFactory implements Provider<t> {

    private final Provider<String> baseUrlProvider;
    private final Provider<x[]> clientsProvider;
    private final Provider<ServerConfig> configProvider;
    private final Provider<Gson> gsonProvider;

    public RetrofitFactory(Provider<String> baseUrlProvider,
                           Provider<x[]> clientsProvider,
                           Provider<ServerConfig> configProvider,
                           Provider<Gson> gsonProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.clientsProvider = clientsProvider;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public t get() {
        return provideRetrofit(
                baseUrlProvider.get(), clientsProvider.get(), configProvider.get(), gsonProvider.get());
    }

    public static RetrofitFactory create(Provider<String> baseUrlProvider,
                                         Provider<x[]> clientsProvider,
                                         Provider<ServerConfig> configProvider,
                                         Provider<Gson> gsonProvider) {
        return new RetrofitFactory(baseUrlProvider,
                clientsProvider
                , configProvider, gsonProvider);
    }

    /**
     * Shares the static cache in NetworkModule, so a direct call can return an instance built by
     * an earlier call with other arguments.
     */
    public static t provideRetrofit(String baseUrl,
                                    x[] clients,
                                    ServerConfig config,
                                    Gson gson) {
        return dagger.a.e_2.e(
                NetworkModule.provideRetrofit(baseUrl, clients, config, gson));
    }
}
