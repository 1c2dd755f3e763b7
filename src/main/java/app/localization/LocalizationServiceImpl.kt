/*
 * Connects the Localizer singleton to LocalizationService. It keeps the chosen language code under
 * the "language" preference and publishes the active Locale through LiveData. Construction starts
 * the Localizer with the stored locale. Its init and update callbacks lead to restoreLocale, which
 * re-reads that preference. fetchAvailableLanguages fills the shared availableLanguages list, and
 * changeLocale later reads that list to pick the code it saves, so a change made before any fetch
 * stores the Localizer's default identifier.
 */
package app.localization

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.CommonTags
import app.di.Environment2
import app.prefs.PreferenceStore
import com.google.gson.Gson
import com.fendalix.localizationmodule.Configuration
import com.fendalix.localizationmodule.LocaleHelper
import com.fendalix.localizationmodule.Localizer
import com.fendalix.localizationmodule.model.AvailableLanguage
import java.util.Locale
import javax.inject.Inject

class LocalizationServiceImpl @Inject constructor(
    private val context: Context,
    private val sharedPrefs: PreferenceStore,
    private val serviceConfig: Environment2
) : LocalizationService {
    /**
     * Backing value for locale, set only by changeLocale and restoreLocale, and unset until one of
     * them runs.
     */
    private val localeLiveData: MutableLiveData<Locale> = MutableLiveData()
    private val availableLanguages: MutableList<AvailableLanguage> = mutableListOf()

    companion object {
        private val LOG_TAG = LocalizationServiceImpl::class.java.simpleName
    }

    init {
        // When converting the stored code yields null, the Localizer starts with Locale("nl").
        val startLocale = LocaleHelper.convertToJavaLocale(sharedPrefs.getString("language")) ?: Locale("nl")
        val localizerConfig = Configuration(LocalizationSettings.baseUrl, LocalizationSettings.secret, CommonTags.tags)

        // The initialize callback and setInitCallback both call handleInit, so a successful init
        // restores the stored locale whichever one fires. An update re-applies it through
        // restoreLocale.
        with(Localizer.getInstance()) {
            initialize(context,
                { updated -> handleInit(updated) },
                startLocale,
                localizerConfig
            )
            setInitCallback { handleInit(it) }
            setUpdateCallback { restoreLocale() }
        }
    }

    override fun translate(key: String, vararg args: Any): String {
        // The trimmed translation, or the key itself when there is none, is used as the format
        // pattern, e.g. "%d items" with 3 gives "3 items". Arguments that do not fit the pattern's
        // specifiers make String.format throw.
        return String.format(getString(key), *args)
    }

    override fun fetchAvailableLanguages(callback: (Map<String, Locale>) -> Unit) {
        // The list is rebuilt on every call. A non-empty response replaces it and is cached, while
        // a null or empty one falls back to the cached copy.
        Localizer.getInstance().getAvailableLanguages { languages ->
            availableLanguages.clear()
            if (languages?.isNotEmpty() == true) {
                availableLanguages.addAll(languages)
                storeLanguages(languages)
            } else {
                availableLanguages.addAll(loadLanguages())
            }
            // Keyed by display name, so two languages with the same name keep only the last one.
            callback(HashMap<String,Locale>(availableLanguages.size).apply {
                // Codes LocaleHelper cannot convert become a plain Locale of that code. In
                // PRODUCTION an entry whose language is English, e.g. code "en", is left out of
                // the map but stays in availableLanguages.
                availableLanguages.forEach { language ->
                    val locale = LocaleHelper.convertToJavaLocale(language.code) ?: Locale(language.code)

                    // English is hidden in production
                    if (serviceConfig != Environment2.PRODUCTION ||
                        locale.language != Locale.ENGLISH.language) {
                        put(language.name, locale)
                    }
                }
            })
        }
    }

    override fun changeLocale(locale: Locale){
        // The saved code comes from availableLanguages, matched case-insensitively on newLocale's
        // language, so it keeps the list's spelling. With no match, the Localizer default
        // identifier is saved.
        Localizer.getInstance().changeLocale(locale, context) { _, newLocale ->
            val languageCode = availableLanguages.firstOrNull { it.code.equals(newLocale.language, ignoreCase = true) }?.code
                ?: Localizer.getInstance().defaultLocaleIdentifier

            sharedPrefs.putString("language", languageCode)
            localeLiveData.value = locale
        }
    }

    override fun getString(key: String): String {
        // Whitespace around the translation is dropped, and a null or blank result returns the
        // key, so missing translations appear as raw keys.
        val localized = Localizer.getInstance().getString(key)?.trim()
        return if (localized.isNullOrBlank()) {
            key
        } else {
            localized
        }
    }

    override val locale: LiveData<Locale>
        get() = localeLiveData

    private fun loadLanguages() : List<AvailableLanguage> {
        val languagesJson: String = sharedPrefs.getString("language_list") ?: ""
        return try {
            // A null parse result becomes an empty list. Only IllegalStateException is caught;
            // other Gson failures propagate.
            Gson().fromJson(languagesJson, Array<AvailableLanguage>::class.java)?.toList() ?: emptyList()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Log.e("Lotto", "Failed to get available languages in LocalizationServiceImpl!")
            emptyList()
        }
    }

    /**
     * Only a successful init (updated true) re-applies the stored locale; a failed one just logs.
     */
    private fun handleInit(updated: Boolean) {
        Log.i(LOG_TAG, if (updated) "Flex initialized." else "Flex fail to initialize.")
        if (updated) {
            restoreLocale()
        }
    }

    private fun storeLanguages(languages: List<AvailableLanguage>) {
        // Cached as JSON so fetchAvailableLanguages can fall back to it when the Localizer returns
        // no languages.
        sharedPrefs.putString(
            "language_list",
            Gson().toJson(languages)
        )
    }

    private fun restoreLocale() {
        val locale = sharedPrefs.getString("language")

        // A blank or missing code clears the published locale and rewrites the preference as null.
        if (locale.isNullOrBlank()) {
            localeLiveData.value = null
            sharedPrefs.putString("language", null)
        } else {
            val javaLocale = LocaleHelper.convertToJavaLocale(locale) ?: Locale(locale)
            localeLiveData.value = javaLocale
        }
    }
}
