/*
 * Builds the Retrofit clients used for HTTP calls. provideRetrofit keeps its last result in a
 * static field and returns it while the base URL is unchanged, and the noConfig variant always
 * builds a client without certificate pinning. Both use createHttpClient, which adds the caller's
 * interceptors, optional pinning, logging and 20-second timeouts.
 */
package app.core.module.network;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    /**
     * Process-wide cache of the last Retrofit built by provideRetrofit, replaced whenever a
     * different base URL is requested.
     */
    private static Retrofit retrofit;

    @Provides
    static Retrofit provideRetrofit(String baseUrl,
                             Interceptor[] clients,
                             ServerConfig config,
                             Gson gson) {

        // reuse the cached instance while the base URL is unchanged
        if (retrofit != null && retrofit.baseUrl().toString()
                .equals(baseUrl)) {
            // The config is not checked on this path, so a new config with the same URL still gets
            // the old client. Asking for URL X and then Y builds a second client and replaces the
            // cache.
            return retrofit;
        }

        //if host equals "*.int.enco.io", do not use ssl pinning
        if ("*.int.enco.io".equalsIgnoreCase(config.a())) {
            // A null config makes createHttpClient skip pinning. The test is a case-insensitive
            // equality with that literal text, not a wildcard match.
            config = null;
        }

        // Retrofit tries converter factories in the order they were added, so AppConverterFactory
        // sees each type before Gson does.
        return retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient(config, clients))
                .addConverterFactory(new AppConverterFactory())
                .addConverterFactory(createConverterFactory(gson))
                .addCallAdapterFactory(new AppCallAdapterFactory())
                .build();
    }

    @Provides
    @Singleton
    @Named("noConfig")
    static Retrofit provideRetrofitWithoutConfig(String baseUrl,
                                          Interceptor[] clients,
                                          Gson gson) {

        // Unlike provideRetrofit, this skips the static cache and AppConverterFactory.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient(null, clients))
                .addConverterFactory(createConverterFactory(gson))
                .addCallAdapterFactory(new AppCallAdapterFactory())
                .build();
    }

    private static Converter.Factory createConverterFactory(Gson gson) {
        return GsonConverterFactory.create(
                gson);
    }

    /**
     * Creates a new HTTP client. If server config is provided, a certificate
     * pinner will be added to the client.
     *
     * @param serverConfig     Optional server config for SSL pinning
     * @param networkIntceptor Optional interceptors
     * @return http client
     */
    public static OkHttpClient createHttpClient(ServerConfig serverConfig,
                                      Interceptor[] networkIntceptor) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (networkIntceptor != null && networkIntceptor.length > 0) {
            for (Interceptor client : networkIntceptor) {
                builder.addInterceptor(client);
            }
        }

        if (serverConfig != null) {
            builder.certificatePinner(new CertificatePinner.Builder()
                    .add(serverConfig.a(), serverConfig.b())
                    .build());
        }
        // Logging is added after the caller's interceptors, so it sees requests as they leave
        // them.
        return builder.addInterceptor(logging)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }
}
