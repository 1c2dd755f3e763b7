/*
 * Declares the localization contract: string lookup and formatting, listing available languages,
 * switching the locale, and an observable current locale.
 */
package app.localization

import androidx.lifecycle.LiveData
import java.util.Locale

interface LocalizationService {
    val locale: LiveData<Locale>

    fun getString(key: String) : String
    fun translate(key: String, vararg args: Any) : String
    fun fetchAvailableLanguages(callback: (Map<String, Locale>) -> Unit)
    fun changeLocale(locale: Locale)
}
