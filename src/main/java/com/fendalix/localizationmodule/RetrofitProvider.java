/*
 * Builds the Retrofit client for all server calls: an OkHttp client whose interceptor adds one
 * fixed header to every request, with Gson converting JSON bodies.
 */
package com.fendalix.localizationmodule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class RetrofitProvider implements IRetrofitProvider {

    /**
     * Header name and value are captured once, so each client sends the value given when it was
     * built. addHeader appends, so a header of the same name already on the request is kept
     * alongside it.
     */
    private Interceptor provideInterceptor(final String headerName,
                                           final String secret) {
        return new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // The method and body are copied over unchanged; only the header differs.
                Request newRequest = request.newBuilder()
                        .addHeader(headerName, secret)
                        .method(request.method(), request.body())
                        .build();

                return chain.proceed(newRequest);
            }
        };
    }

    private OkHttpClient.Builder provideOkHttpBuilder(final String headerName,
                                                      final String secret) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(provideInterceptor(headerName, secret));
        return httpClientBuilder;
    }

    @Override
    public Retrofit provideRetrofit(String baseUrl, String headerName, String secret) {
        OkHttpClient okHttpClient = provideOkHttpBuilder(headerName, secret).build();

        // Retrofit throws if the base URL's path does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
