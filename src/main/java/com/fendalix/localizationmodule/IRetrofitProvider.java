/*
 * Supplies a Retrofit instance built from a base URL, a token and a user agent; implementations
 * choose how the client is configured.
 */
package com.fendalix.localizationmodule;

import retrofit2.Retrofit;

interface IRetrofitProvider {
  Retrofit provideRetrofit(String baseUrl, String token, String userAgent);
}
