/*
 * Extends the onboarding view model with per-page text and button state. The state is exposed as
 * read-only LiveData over private mutable holders and filled from an OnboardingModel in the
 * arguments.
 */
package be.pelvitra.application.app.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceStore
import javax.inject.Inject

class OnboardingStepViewModel
@Inject constructor(
        prefsService: PreferenceStore
) : OnboardingViewModel(prefsService) {

    private val informationTextData = MutableLiveData<String>()
    val informationText: LiveData<String> = informationTextData

    private val buttonTextData = MutableLiveData<String>()
    val buttonText: LiveData<String> = buttonTextData

    private val buttonVisibleData = MutableLiveData<Boolean>()
    val buttonVisible: LiveData<Boolean> = buttonVisibleData

    override fun onRefresh() {
    }

    // With null arguments nothing is set and the LiveData stay empty. If the key holds no
    // OnboardingModel, the safe cast yields null and all three values are set to null.
    override fun restoreState(arguments: Bundle?) {
        super.restoreState(arguments)
        arguments?.let { bundle ->
            val data = (bundle.getParcelable<Parcelable>(ONBOARDING_KEY)) as? OnboardingModel
            informationTextData.value = data?.informationText
            buttonVisibleData.value = data?.buttonVisible
            buttonTextData.value = data?.buttonText
        }
    }

    companion object {
        const val ONBOARDING_KEY = "onBoardingKey"
    }
}
