/*
 * Holds the texts for the shop list's empty state and switches them between a no-results and a
 * no-internet variant, with emptyFlag true for no results and false for no internet.
 * localizedShops repeats the play-now lookup in the repository each time localeLiveData emits,
 * using the current languageTag.
 */
package be.pelvitra.application.permission.notice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.model.PlayNowRedirect
import app.shop.model.ShopRepository
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.nearbyshops.NearbyShopsViewModel
import be.pelvitra.application.opening.switchMap
import java.util.Locale
import javax.inject.Inject

class ShopsListViewModel @Inject constructor(viewModelFactory: ViewModelFactory, private val shopsService: ShopRepository
) : NearbyShopsViewModel(viewModelFactory) {

    override val isSearchMode: Boolean
        get() = locationEnabled

    private var locationEnabled = false

    private val _noResultsTitle = MutableLiveData<String>()
    val noResultsTitle: LiveData<String>
        get() = _noResultsTitle

    private val _noResultsSubtitle = MutableLiveData<String>()
    val noResultsSubtitle: LiveData<String>
        get() = _noResultsSubtitle

    val emptyFlag = MutableLiveData<Boolean>()

    var searchQuery: String? = ""

    private val _playNowLabel = MutableLiveData<String>()
    val playNowLabel: LiveData<String>
        get() = _playNowLabel

    val localizedShops: LiveData<PlayNowRedirect> = localeLiveData.switchMap { shopsService.getPlayNowRedirect(languageTag) }

    init {
        // Loading starts true, so the fragment hides both the list and the empty layout until a
        // false loading value arrives.
        loading.value = true
    }


    fun showNoResults() {
        emptyFlag.value = true

        _noResultsSubtitle.value = getString("Common.no_results_subtitle")
        _noResultsTitle.value = getString("Common.no_results_title")
    }

    /**
     * Each call also reports the offline list to analytics with the current language code.
     */
    fun showNoInternet() {
        emptyFlag.value = false

        _noResultsSubtitle.value = getString("Common.pos_no_internet_subtitle")
        _noResultsTitle.value = getString("Common.pos_no_internet_title")

        AnalyticsHelper.trackOfflineList(currentLangCode)
    }

    /**
     * A locale change reloads the button label and resets the empty-state texts to the no-results
     * variant, even if the no-internet texts were showing.
     */
    override fun setLocale(locale: Locale?) {
        super.setLocale(locale)

        _playNowLabel.value = getString("Common.play_now_button")

        _noResultsSubtitle.value = getString("Common.no_results_subtitle")
        _noResultsTitle.value = getString("Common.no_results_title")
    }

    override fun onRefresh() {
    }
}
