/*
 * Loads the available languages into a LiveData list, applies a selected locale and reports the
 * change to the settings service. The starting locale is captured once at construction, so
 * persistLanguageChange compares against the language shown when the screen opened. loadLanguages
 * must have delivered items before updateSelection has anything to update.
 */
package be.pelvitra.application.draw.result

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.pelvarix.LotteryClubCardStore
import app.settings.SettingsService
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.opening.LocaleManager
import java.util.Locale
import javax.inject.Inject

class LanguageViewModel @Inject internal constructor(
    private val targetServerRepository: SettingsService,
    private val viewModelFactory: ViewModelFactory,
    welraDorService: LotteryClubCardStore
) : BaseViewModel() {

    /**
     * Set by the fragment from connectivity; gates whether a tap applies a language.
     */
    var languageChanged = false

    private val languages: MutableLiveData<ArrayList<LanguageItem>> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }
    /**
     * Empty string when no card is stored.
     */
    private val cardNumber = welraDorService.card.value?.cardNumber ?: ""
    private val oldLanguage: Locale = localeLiveData.value ?: Locale.getDefault()

    fun getLanguages(): MutableLiveData<java.util.ArrayList<LanguageItem>> {
        return this.languages
    }

    private fun isLanguageChanged(): Boolean {
        val currentLocale: Locale = localeLiveData.value ?: Locale.getDefault()

        return oldLanguage.language != currentLocale.language
    }

    private fun updateSelection(language: Language) {
        // Marks only the item whose model equals the given language; all others are cleared.
        languages.value?.forEach { languageItem -> languageItem.getModel().isSelected = languageItem.getModel() == language }
        // Reassigning the same list makes LiveData notify observers so the adapter rebinds.
        languages.value = languages.value
    }

    fun loadLanguages() {

        stringProvider.fetchAvailableLanguages { availableLanguages: Map<String, Locale> ->
            val items = ArrayList<LanguageItem>()

            val currentLocale = stringProvider.locale.value

            for (language: Map.Entry<String, Locale> in availableLanguages) run {
                // Full Locale equality, so a locale with a different country does not mark the
                // entry selected.
                val isCurrentLocale = currentLocale == language.value

                val newItem = Language(language.key, language.value, isCurrentLocale)
                val viewModel = viewModelFactory.provideLanguageItem(newItem)

                items.add(viewModel)
            }

            items.sort()
            if (items.size > 0) {
                // Checks the alphabetically first row, independent of which row is selected.
                items[0].setChecked(true)
            }
            this.languages.value = items

            loading.value = false
        }
    }

    fun applyLanguage(context: Context, language: Language) {
        updateSelection(language)

        val newLocale = language.locale
        stringProvider.changeLocale(newLocale)
        LocaleManager.setLocale(context, newLocale)
    }

    fun persistLanguageChange() {
        // Example: opened in fr and now nl, so the change is sent with both locales; opened in fr
        // and still fr sends nothing.
        if (this.isLanguageChanged()) {
            val currentLocale: Locale = localeLiveData.value ?: Locale.getDefault()
            val deviceId = AnalyticsHelper.getDeviceId()
            targetServerRepository.changeLanguageSettings(deviceId, currentLocale, cardNumber, oldLanguage)
        }
    }

    override fun onRefresh() {
        // No additional setup required.
    }
}
