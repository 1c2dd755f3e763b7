/*
 * Gets the available languages from stringProvider and turns each one into a LanguageItem through
 * viewModelFactory. It publishes the list in languageItems. applyLocale changes the provider's
 * locale only when it differs, then updates the context's locale.
 */
package be.pelvitra.application.app.splash.child

import android.content.Context
import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.draw.result.Language
import be.pelvitra.application.opening.LocaleManager
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import java.util.Locale
import javax.inject.Inject

class LanguageListViewModel @Inject constructor(val viewModelFactory: ViewModelFactory)
    : BaseViewModel()
{

    val languageItems = MutableLiveData<List<LanguageItem>>()

    fun loadAvailableLanguages() {
        stringProvider.fetchAvailableLanguages { availableLocalesMap ->
            languageItems.value = availableLocalesMap.map { (key, locale) ->
                viewModelFactory.provideSplash(Language(key, locale))
            }.toList()
        }
    }

    override fun onRefresh() {
        // No-op
    }

    fun applyLocale(context: Context?, locale: Locale) {

        val currentLang = stringProvider?.locale?.value
        // A null current locale never equals the requested one, so changeLocale then always runs.
        if(locale != currentLang)
             stringProvider.changeLocale(locale)

        // With a null context, only the provider's locale is changed.
        context?.let {  LocaleManager.setLocale(it, locale) }


    }
}
