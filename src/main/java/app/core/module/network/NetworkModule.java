package app.core.module.network;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import e.a0;
import e.x;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import retrofit2.h;
import retrofit2.t;

@Module
public class NetworkModule {

    /**
     * This field is static and unscoped, so it is shared by all callers. provideRetrofit
     * overwrites it whenever the base URL changes.
     */
    private static t retrofit;

    @Provides
    static t provideRetrofit(String baseUrl,
                             x[] clients,
                             ServerConfig config,
                             Gson gson) {

        // reuse the cached instance while the base URL is unchanged
        if (retrofit != null && retrofit.a().toString()
                .equals(baseUrl)) {
            // Only the base URL is compared. A call with different clients, config or Gson still
            // gets the cached instance.
            return retrofit;
        }

        //if host equals "*.int.enco.io", do not use ssl pinning
        if ("*.int.enco.io".equalsIgnoreCase(config.a())) {
            config = null;
        }

        // Assigning the new instance here refreshes the static cache.
        return retrofit = new t.b_2()
                .c(baseUrl)
                .g(createHttpClient(config, clients))
                .b(new AppConverterFactory())
                .b(createConverterFactory(gson))
                .a(new AppCallAdapterFactory())
                .e();
    }

    @Provides
    @Singleton
    static t provideRetrofitWithoutConfig(String baseUrl,
                                          x[] clients,
                                          Gson gson) {

        // Ignores the static cache and never pins. Unlike provideRetrofit, it adds no
        // AppConverterFactory.
        return new t.b_2()
                .c(baseUrl)
                .g(createHttpClient(null, clients))
                .b(createConverterFactory(gson))
                .a(new AppCallAdapterFactory())
                .e();
    }

    private static h.a createConverterFactory(Gson gson) {
        return retrofit2.y.a.a.g(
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
    public static a0 createHttpClient(ServerConfig serverConfig,
                                      x[] networkIntceptor) {
        e.j0.a logging = new e.j0.a();

        a0.a builder = new a0.a();
        // A null or empty array adds nothing. Otherwise entries are added in array order, before
        // logging.
        if (networkIntceptor != null && networkIntceptor.length > 0) {
            for (x client : networkIntceptor) {
                builder.a(client);
            }
        }

        if (serverConfig != null) {
            // serverConfig.a() is the same value that provideRetrofit matches against the host
            // pattern.
            builder.d(new e.g.a()
                    .a(serverConfig.a(), serverConfig.b())
                    .b());
        }
        // The same three 20-second settings apply to every client built here.
        return builder.a(logging)
                .e(20, TimeUnit.SECONDS)
                .J(20, TimeUnit.SECONDS)
                .K(20, TimeUnit.SECONDS)
                .b();
    }
}
