/*
 * Holds the lottery club screen state: page data fetched for the current language, the labels and
 * flags derived from it, and the user's card. lcResult is derived by switchMap from a clearable
 * source that both setLocale and onRefresh clear. Once a result is present, updateLcResult must be
 * called to copy its fields into the screen's LiveData and state. Advantage and gift rows are
 * rebuilt from that result whenever their getters are read, and the last list is kept while no
 * data is present.
 */
package be.pelvitra.application.lotteryclub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.welrador.contest.WelraDorRepository
import app.pelvarix.LotteryClubCardStore
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.opening.ClearableLiveData
import be.pelvitra.application.opening.isDatePassed
import be.pelvitra.application.opening.map
import be.pelvitra.application.opening.switchMap
import be.pelvitra.service.base.model.Status
import java.util.Locale
import javax.inject.Inject

class LotteryClubViewModel @Inject constructor(
    private val welraDorRepository: WelraDorRepository,
    private val viewModelFactory: ViewModelFactory,
    welraDorService: LotteryClubCardStore
) : BaseViewModel() {

    private val disposables = ClearableLiveData()
    /**
     * Each switch calls fetchPage with languageTag as it reads at that moment.
     */
    val lcResult = disposables.switchMap {
        welraDorRepository.fetchPage(languageTag)
    }
    private val isFrenchLocale = MutableLiveData<Boolean>()

    val frenchLocale: LiveData<Boolean>
        get() = isFrenchLocale

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val footer = MutableLiveData<String>()
    val editLabel = MutableLiveData<String>()
    val discoverMoreLabel = MutableLiveData<String>()
    val exclusiveContestsLabel = MutableLiveData<String>()
    val giftOfMonthLabel = MutableLiveData<String>()
    val barcodeLabel = MutableLiveData<String>()
    val advantagesLabel = MutableLiveData<String>()
    private val isCardValid = MutableLiveData<Boolean>()

    val cardValid: MutableLiveData<Boolean>
        get() = isCardValid
    val hasGifts = MutableLiveData<Boolean>()
    val moreInfoLabel = MutableLiveData<String>()
    val card = welraDorService.card
    var moreInfoUrl = ""
        private set
    /**
     * Null while there is no card; otherwise the first and last name are joined by a space and
     * trimmed, so an empty last name leaves no trailing space.
     */
    val cardHolderName = card.map {
        it?.run { "$firstName $lastName".trim() }
    }

    private val isLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean>
        get() = isLoading

    // Falls back to the last known list while no result is available
    var advantages = emptyList<AdvantageRowItem>()
        get() {
            // Each read builds new row items through the factory, so callers get different
            // instances on every access.
            val newItems = lcResult.value?.data?.advantages?.map {
                viewModelFactory.provideCardAdvantage(it)
            } ?: field
            field = newItems
            return field
        }
        private set

    // Only gifts with an expiry date that has not passed yet
    private var gifts = emptyList<GiftRowItem>()
     get() {
        val newItems = lcResult.value?.data?.gifts?.map {
            viewModelFactory.provideCardGift(it)
        }?.filter { it.getModel().expDate?.isDatePassed() == false}
        ?: field
        field = newItems
        // hasGifts changes only as a side effect of reading this property through getActiveGifts.
        hasGifts.value = newItems.isNotEmpty()
        return field
    }

    fun getActiveGifts(): List<GiftRowItem> = gifts

    /**
     * Until updateLcResult succeeds, the screen stays in loading with an invalid card and no
     * gifts.
     */
    init {
        isLoading.value = true
        setState(Status.LOADING)
        isCardValid.value = false
        hasGifts.value = false
    }


    fun updateLcResult(){
        // With no data the state becomes ERROR and every other field keeps its value, including
        // loading.
        lcResult.value?.data.let { welraDorContest ->
            setState(if (welraDorContest != null) Status.SUCCESS else Status.ERROR)
            welraDorContest?.let {
                val date = it.date
                // A missing date leaves cardValid unchanged; otherwise the card is valid only
                // while the date has not passed.
                if (date != null) {
                    isCardValid.value = !date.isDatePassed()
                }
                title.value = it.image
                subtitle.value = it.title
                description.value = it.text
                footer.value = it.url
                isLoading.value = false
                moreInfoUrl = it.moreInfoUrl
            }
        }

    }

    override fun setLocale(locale: Locale) {
        super.setLocale(locale)
        disposables.clear()
        // Labels are looked up by key after super.setLocale has run and the clearable source has
        // been cleared.
        editLabel.value = getString("Common.edit")
        barcodeLabel.value = getString("Common.show_barcode")
        giftOfMonthLabel.value = getString("Common.gift_of_the_month")
        exclusiveContestsLabel.value = getString("Common.exclusive_contests")
        discoverMoreLabel.value = getString("Common.discover_more_competitions")
        advantagesLabel.value = getString("Common.advantages")
        moreInfoLabel.value = getString("Common.more_info_about_lottery_club")
        // Only language codes are compared, so a French locale for any country sets this flag to
        // true.
        isFrenchLocale.value = currentLocale.language == Locale.FRENCH.language
    }
    override fun onRefresh() = disposables.clear()
}
