/*
 * Adds a Bearer Authorization header to each outgoing request. When no token is held it first
 * fetches one synchronously, and it retries once with a refreshed token when the server answers
 * 401.
 */
package app.base

import app.auth.AuthorizationService
import okhttp3.Interceptor
import okhttp3.Response
import java.net.HttpURLConnection
import javax.inject.Inject

class AuthorizationInterceptor @Inject constructor(private val authorizationService: AuthorizationService) : Interceptor {
    private fun proceedWithToken(chain: Interceptor.Chain, token: String): Response {
        val newRequest = chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        return chain.proceed(newRequest)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val currentToken = authorizationService.token
        // An empty token triggers refreshToken, which blocks this OkHttp thread until the token
        // call finishes.
        val token = if (currentToken.isEmpty()) authorizationService.refreshToken() else currentToken
        val response = proceedWithToken(chain, token)
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // The first response must be closed before the chain proceeds again. The retried
            // response is returned whatever its code, so there is at most one retry.
            response.close()
            val newToken = authorizationService.refreshToken()
            return proceedWithToken(chain, newToken)
        }
        return response
    }
}
