/*
 * Retrofit interface for the two server calls: listing locales for an app id, and posting a locale
 * to check for newer translations.
 */
package com.fendalix.localizationmodule;

import com.fendalix.localizationmodule.model.AvailableLanguage;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface LocalizerAPI {

    @GET("locales")
    Call<List<AvailableLanguage>> getAvailableLanguages(@Query("app_id") String appId);

    @POST("localizations/v1.1/update_check")
    Call<UpdateLocale> updateLocales(@Body FlexLocale flexLocale);
}
