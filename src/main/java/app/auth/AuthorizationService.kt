/*
 * Contract through which the interceptor and other callers read, refresh and obtain tokens.
 */
package app.auth

import androidx.lifecycle.LiveData

interface AuthorizationService {
    val token: String
    val tokenLiveData: LiveData<String>

    fun fetchFirebaseToken(callback: (String) -> Unit)
    fun onFirebaseTokenReceived(firebaseToken: String)
    fun refreshToken(): String
}
