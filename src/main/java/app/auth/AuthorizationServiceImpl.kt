/*
 * Obtains an API access token in two steps. First the Firebase messaging token is fetched, stored
 * in preferences under "firebaseTokenKey" and posted to tokenLiveData. That token is then sent as
 * the scope of a client-credentials request, and the returned access_token is kept in token.
 * fetchFirebaseToken and onFirebaseTokenReceived run these steps asynchronously, while
 * refreshToken repeats the second step synchronously using the stored Firebase token. The
 * constructor restores only tokenLiveData, so token stays empty until a request succeeds.
 */
package app.auth

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.Environment2
import app.prefs.PreferenceStore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import java.io.IOException
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Communicates with the Authorization API.
 */
class AuthorizationServiceImpl @Inject constructor(
    private val prefsService: PreferenceStore,
    private val authApi: AuthApi,
    apiConfig: Environment2
) : AuthorizationService {

    private val clientId = apiConfig.clientId
    private val clientSecret = apiConfig.clientSecret

    @Volatile
    override var token: String = ""
        private set
    private val _tokenLiveData = MutableLiveData<String>()

    override val tokenLiveData: LiveData<String> get() = _tokenLiveData

    init {
        // Retrieve stored token and update LiveData if non-blank
        val storedToken = loadStoredToken()
        if (!storedToken.isBlank()) {
            // LiveData.setValue must run on the main thread, so this class has to be constructed
            // there; later updates use postValue.
            _tokenLiveData.setValue(storedToken)
        }
    }

    private fun buildTokenCall(instanceId: String): Call<AccessToken> {
        // For example, an instanceId of "abc" gives the scope "nl:iid_abc".
        val scope = String.format("nl:iid_%s", instanceId)
        return authApi.requestToken(clientId, clientSecret, "client_credentials", scope)
    }

    private fun loadStoredToken(): String {
        return prefsService.getString("firebaseTokenKey") ?: ""
    }

    private fun enqueueTokenRequest(instanceId: String) {
        buildTokenCall(instanceId).enqueue(object : Callback<AccessToken> {
            override fun onFailure(call: Call<AccessToken>, t: Throwable) {
                Log.d("AuthorizationService", "Authentication failed", t)
            }

            override fun onResponse(call: Call<AccessToken>, response: Response<AccessToken>) {
                // A response with no body, such as an error status, sets token to "", which makes
                // the interceptor call refreshToken on its next request; onFailure leaves token
                // unchanged.
                val tokenValue = response.body()?.accessToken ?: ""
                token = tokenValue
            }
        })
    }

    override fun fetchFirebaseToken(callback: (String) -> Unit) {
        Firebase.messaging.token.addOnCompleteListener { task ->
            val newToken = if (task.isSuccessful) task.result ?: "" else {
                Log.e("AuthorizationService", "Firebase token refresh failed", task.exception)
                ""
            }
            if (task.isSuccessful) onFirebaseTokenReceived(newToken)
            callback(newToken)
        }
    }

    override fun onFirebaseTokenReceived(firebaseToken: String) {
        Log.d("AuthorizationService", "Firebase token received")
        _tokenLiveData.postValue(firebaseToken)
        prefsService.putString("firebaseTokenKey", firebaseToken)
        enqueueTokenRequest(firebaseToken)
    }

    override fun refreshToken(): String {
        return try {
            // Blocks the calling thread. If no Firebase token has been stored yet, the scope is
            // sent as "nl:iid_".
            val response = buildTokenCall(loadStoredToken()).execute()
            val newToken = response.body()?.accessToken ?: ""
            token = newToken

            return newToken
        } catch (e: IOException) {
            Log.d("AuthorizationService", "Authentication failed", e)
            return token

        } catch (e: Throwable) {
            Log.e("AuthorizationService", "Authentication failed", e)
            return token
        }
    }
}
