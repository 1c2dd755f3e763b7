package app.base

import app.auth.AuthorizationService
import e.e0
import e.x
import java.net.HttpURLConnection
import javax.inject.Inject

class AuthorizationInterceptor @Inject constructor(private val authorizationService: AuthorizationService) : x {
    /**
     * Adds an "Authorization: Bearer <token>" header. With an empty token the header is "Bearer ".
     */
    private fun proceedWithToken(chain: x.a, token: String): e0 {
        val newRequest = chain.b().h().a("Authorization", "Bearer $token").b()
        return chain.a(newRequest)
    }

    override fun intercept(chain: x.a): e0 {
        val currentToken = authorizationService.token
        // A refresh blocks only while no token is held yet.
        val token = if (currentToken.isEmpty()) authorizationService.refreshToken() else currentToken
        val response = proceedWithToken(chain, token)
        // Retries only once. The second response is returned even if it is also unauthorized.
        if (response.B() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // The first response is closed before the retry, because only the second one is handed
            // back.
            response.close()
            val newToken = authorizationService.refreshToken()
            return proceedWithToken(chain, newToken)
        }
        return response
    }
}
