/*
 * Builds the festival page URL from the device id and language, and keeps the page's cookies in
 * preferences as a single string separated by semicolons. setLocale sets the request data, and
 * urlLiveData maps that data to a URL, or to null when there is none. The fragment reads the
 * stored cookies, merges them, and saves them back through these methods.
 */
package be.pelvitra.application.network

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.opening.AppEnvironment
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.opening.map
import be.pelvitra.application.festival.request.FestivalRequestData
import app.prefs.PreferenceStore
import java.security.MessageDigest
import java.util.Locale
import javax.inject.Inject

class FestivalViewModel @Inject constructor(
    private val sharedPrefs: PreferenceStore
) : BaseViewModel() {
    /**
     * The salt is Base64-decoded only once, the first time a hash is computed.
     */
    private val decodeSalt: String by lazy {
        "JkBZcXtBRltINm1ScS4g".toByteArray().let { String(Base64.decode(it, Base64.NO_WRAP)) }
    }

    // Lowercase hex MD5 of the trimmed input followed by the salt
    private fun md5Hex(input: String): String {
        val str = "$input$decodeSalt"
        // Trimming covers the whole joined string, and each digest byte becomes two hex digits,
        // which gives 32 characters.
        return MessageDigest.getInstance("MD5").digest(str.trim().toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    private val localeLiveData = MutableLiveData<FestivalRequestData?>()

    val urlLiveData: LiveData<String?> = localeLiveData.map(fun(locale: FestivalRequestData?): String? {
        return when {
            locale === null -> null
            else -> buildUrl(locale)
        }
    })

    private fun buildUrl(request: FestivalRequestData?): String {
        val deviceId = request?.deviceId.orEmpty()
        // A null request gives an empty device id and falls back to currentLangCode.
        val language = request?.language ?: currentLangCode
        val salt = md5Hex(deviceId)
        val tld = if (AppEnvironment.current() == AppEnvironment.RELEASE) "festival.example"
        else "festival-preview.example"
        return Uri.Builder().scheme("https")
            .authority(tld)
            .appendPath(language)
            .appendPath(deviceId)
            .appendPath(salt)
            .build().toString()
    }

    fun getStoredCookies(): List<String> {
        // A missing or blank value gives an empty list. "a=1;b=2" gives ["a=1", "b=2"].
        return sharedPrefs.getString("cookies_key")
            ?.takeIf { it.isNotBlank() }
            ?.split(";")
            .orEmpty()
    }

    fun mergeCookies(cookies: String): Set<String> {
        // The stored entries come first, and only exact duplicate strings are dropped. For
        // example, stored ["a=1"] with "a=1;b=2" gives {"a=1", "b=2"}.
        return getStoredCookies().union(cookies.split(";"))
    }

    fun saveCookies(cookies: String) {
        // This replaces the whole stored string rather than adding to it.
        sharedPrefs.putString("cookies_key", cookies)
    }

    override fun onRefresh() = Unit

    override fun setLocale(locale: Locale?) {
        super.setLocale(locale)
        // A null locale leaves the current URL as it is. Otherwise the new request data makes
        // urlLiveData produce a new URL.
        locale?.let {
            localeLiveData.value =
                FestivalRequestData(AnalyticsHelper.getDeviceId(), locale.language.lowercase())
        }
    }
}
