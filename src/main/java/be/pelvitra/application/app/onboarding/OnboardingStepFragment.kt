/*
 * Shows one onboarding page whose content comes from OnboardingStepViewModel, which is filled from
 * the arguments that OnboardingFragment.createPage sets.
 */
package be.pelvitra.application.app.onboarding

import android.view.View
import androidx.lifecycle.LifecycleOwner
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.home.HomeActivity
import be.pelvitra.application.binding.OnboardingBaseBinding2
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.base.fragment.BaseFragment

class OnboardingStepFragment :
    BaseFragment<OnboardingBaseBinding2, OnboardingStepViewModel>() {

    override fun getViewModelClass() =
        OnboardingStepViewModel::class.java

    override fun getViewModelVariableId() = 78

    override fun getLayoutResId() = R.layout.fragment_onboarding_step

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {}

    override fun onStateChanged(state: NetworkStateMonitor.ConnectionState) {}

    override fun onLayoutInflated(view: View?) {
        super.onLayoutInflated(view)

        // Taps are ignored unless the page's model enabled the button; a null or unset
        // buttonVisible counts as hidden. An accepted tap records both flags before opening the
        // home screen.
        binding.actionButton.setOnClickListener {
            val isActionButtonVisible = viewModel.buttonVisible.value == true
            if (isActionButtonVisible) {
                viewModel.markTutorialSeen()
                viewModel.markPushNotificationsHandled()
                navigateToActivity(HomeActivity::class.java)
            }
        }
    }
}
