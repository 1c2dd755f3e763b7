/*
 * Declares the Retrofit call that POSTs a form-encoded client-credentials request to the relative
 * "token" path and parses the reply as AccessToken.
 */
package app.auth

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    @FormUrlEncoded
    @POST("token")
    fun requestToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String
    ): Call<AccessToken>
}
