/*
 * Adapts NetworkModule.provideRetrofitWithoutConfig to the Provider interface, so no server config
 * is requested and the client is built without certificate pinning. Each time, get() reads the
 * base URL, interceptors and Gson from its providers and builds a new Retrofit. Any reuse of a
 * single instance comes from the component's scoping, not from this class.
 */
package app.core.module.network;

import com.google.gson.Gson;

import okhttp3.Interceptor;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitNoConfigFactory implements Provider<Retrofit> {

    private final Provider<String> baseUrlProvider;
    private final Provider<Interceptor[]> clientsProvider;
    private final Provider<Gson> gsonProvider;

    public RetrofitNoConfigFactory(Provider<String> baseUrlProvider,
                                   Provider<Interceptor[]> clientsProvider,
                                   Provider<Gson> gsonProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.clientsProvider = clientsProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofitWithoutConfig(baseUrlProvider.get(), clientsProvider.get(),
                gsonProvider.get());
    }

    public static RetrofitNoConfigFactory create(Provider<String> baseUrlProvider,
                                                 Provider<Interceptor[]> clientsProvider,
                                                 Provider<Gson> gsonProvider) {
        return new RetrofitNoConfigFactory(baseUrlProvider, clientsProvider, gsonProvider);
    }

    public static Retrofit provideRetrofitWithoutConfig(String baseUrl,
                                                 Interceptor[] clients,
                                                 Gson gson) {
        // Throws a NullPointerException rather than returning null if the module method yields
        // null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.provideRetrofitWithoutConfig(baseUrl, clients, gson));
    }
}
