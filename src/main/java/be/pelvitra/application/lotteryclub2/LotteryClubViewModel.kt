/*
 * Holds the state of the lottery club screen. A locale change or a refresh clears the trigger
 * LiveData, which starts a new page fetch through discoveryResult. The fragment observes that
 * result and calls applyResult, which copies page fields into the label LiveData and sets the
 * screen status. It then calls buildAdvantages, which turns the advantages into row items.
 * setLocale also fills the static labels from localized strings and updates isFrench.
 */
package be.pelvitra.application.lotteryclub2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.welrador.discovery.DiscoveryRepository
import be.pelvitra.application.mvvm.BaseViewModel
import be.pelvitra.application.mvvm.ViewModelFactory
import be.pelvitra.application.opening.ClearableLiveData
import be.pelvitra.application.opening.switchMap
import be.pelvitra.service.base.model.Status
import java.util.Locale
import javax.inject.Inject

class LotteryClubViewModel @Inject constructor(
    private val discoveryRepository: DiscoveryRepository,
    private val viewModelFactory: ViewModelFactory
) : BaseViewModel() {

    /**
     * Trigger for discoveryResult; its value is never read here, and clearing it is what restarts
     * the fetch.
     */
    private val localizationHelper = ClearableLiveData()

    private val frenchLocale = MutableLiveData<Boolean>()
    val isFrench: LiveData<Boolean>
        get() = frenchLocale
    val isLoading = MutableLiveData<Boolean>()
    val topTitle = MutableLiveData<String>()
    val addCardLabel = MutableLiveData<String>()
    val orMemberLabel = MutableLiveData<String>()
    val whyMemberLabel = MutableLiveData<String>()
    val becomeMemberLabel = MutableLiveData<String>()
    val moreInfoClubLabel = MutableLiveData<String>()
    val descriptionLabel = MutableLiveData<String>()
    val subtitleLabel = MutableLiveData<String>()
    val moreInfoUrl = MutableLiveData<String>()
    val memberUrl = MutableLiveData<String>()
    val moreInfoLabel = MutableLiveData<String>()

    /**
     * Fetches again each time localizationHelper is cleared (setLocale, onRefresh).
     * languageTag is read when the fetch starts.
     */
    val discoveryResult = localizationHelper.switchMap {
        discoveryRepository.fetchPage(languageTag)
    }

    /**
     * Holds the last built advantage rows, so a result without data or advantages still returns
     * the previous list instead of an empty one.
     */
    private var cachedAdvantages: List<LcAdvantageItem> = emptyList()

    /**
     * The screen starts in the loading state, and isLoading becomes false only after a result with
     * data arrives.
     */
    init {
        isLoading.value = true
        setState(Status.LOADING)
    }

    fun buildAdvantages(): List<LcAdvantageItem> {
        discoveryResult.value?.data?.advantages?.let { advantages ->
            cachedAdvantages = advantages.map { advantage ->
                viewModelFactory.provideAdvantage(advantage)
            }
        }
        return cachedAdvantages
    }

    fun applyResult() {
        // A result with null data, such as a failed or still pending fetch, sets ERROR and leaves
        // every label, URL and isLoading as they were.
        discoveryResult.value?.data?.let {
            setState(Status.SUCCESS)
            topTitle.value = it.giftImage
            descriptionLabel.value = it.giftTitle
            subtitleLabel.value = it.giftSubtitle
            moreInfoUrl.value = it.moreInfoUrl
            memberUrl.value = it.memberUrl
            isLoading.value = false
        } ?: run {
            setState(Status.ERROR)
        }
    }

    override fun setLocale(locale: Locale) {
        super.setLocale(locale)
        localizationHelper.clear()
        addCardLabel.value = getString("Common.add_your_card")
        orMemberLabel.value = getString("Common.or_become_a_member")
        whyMemberLabel.value = getString("Common.why_become_member")
        becomeMemberLabel.value = getString("Common.become_member")
        moreInfoClubLabel.value = getString("Common.more_info_about_lottery_club")
        moreInfoLabel.value = getString("Common.more_info")
        // Compares language codes only, so a locale such as fr-BE gives "fr" == "fr" and isFrench
        // becomes true, while nl-BE gives false.
        frenchLocale.value = currentLocale.language == Locale.FRENCH.language
    }

    override fun onRefresh() {
        localizationHelper.clear()
    }

}
