/*
 * Passes the card from LotteryClubCardStore to the zoom dialog, with a display label and whether
 * the current locale is French.
 */
package be.pelvitra.application.cardzoom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.opening.map
import app.pelvarix.LotteryClubCard
import app.pelvarix.LotteryClubCardStore
import java.util.Locale
import javax.inject.Inject

class CardZoomViewModel @Inject constructor(welraDorService: LotteryClubCardStore) :
    BaseViewModel() {

    val cardData: LiveData<LotteryClubCard?> = welraDorService.card
    private val _isFrench: MutableLiveData<Boolean> = MutableLiveData()
    val isFrench: LiveData<Boolean>
        get() = _isFrench
    /**
     * Null when there is no card. Otherwise the first and last names are joined by a space and
     * trimmed, so an empty first name and last name "B" give "B", not " B".
     */
    val cardLabel = cardData.map { card ->
        card?.let {
            "${card.firstName} ${card.lastName}".trim()
        }
    }

    override fun setLocale(locale: Locale) {
        super.setLocale(locale)
        // Compares only language codes, so a French locale with any country gives true.
        _isFrench.value = currentLocale.language == Locale.FRENCH.language
    }

    protected override fun onRefresh() {

    }
}
