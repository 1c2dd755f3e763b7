/*
 * Adapts NetworkModule.provideRetrofit to the Provider interface. On every call, get() fetches the
 * base URL, interceptors, server config and Gson from the four held providers and forwards them.
 * Because the module method caches by base URL, repeated get() calls with an unchanged URL return
 * the same Retrofit.
 */
package app.core.module.network;

import com.google.gson.Gson;

import okhttp3.Interceptor;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider<Retrofit> {

    private final Provider<String> baseUrlProvider;
    private final Provider<Interceptor[]> clientsProvider;
    private final Provider<ServerConfig> configProvider;
    private final Provider<Gson> gsonProvider;

    public RetrofitFactory(Provider<String> baseUrlProvider,
                           Provider<Interceptor[]> clientsProvider,
                           Provider<ServerConfig> configProvider,
                           Provider<Gson> gsonProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.clientsProvider = clientsProvider;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(
                baseUrlProvider.get(), clientsProvider.get(), configProvider.get(), gsonProvider.get());
    }

    public static RetrofitFactory create(Provider<String> baseUrlProvider,
                                         Provider<Interceptor[]> clientsProvider,
                                         Provider<ServerConfig> configProvider,
                                         Provider<Gson> gsonProvider) {
        return new RetrofitFactory(baseUrlProvider,
                clientsProvider
                , configProvider, gsonProvider);
    }

    public static Retrofit provideRetrofit(String baseUrl,
                                    Interceptor[] clients,
                                    ServerConfig config,
                                    Gson gson) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive null from this factory.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.provideRetrofit(baseUrl, clients, config, gson));
    }
}
