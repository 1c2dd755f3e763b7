package be.pelvitra.application.contactus

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import be.appsolution.pelvitra.R
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.binding.DualRowBinding
import be.pelvitra.application.contactform.ContactFormFragment
import be.pelvitra.application.opening.RedirectManager

/**
 * Hosts the two contact rows: the first opens the contact form, the second dials the phone line
 * for the current language.
 */
class ContactUsFragment : BaseToolbarFragment<DualRowBinding, ContactUsViewModel>() {

    override fun getViewModelClass() = ContactUsViewModel::class.java

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getContentLayoutId() = R.layout.fragment_contact_us

    override fun onChildViewCreated(view: View) {
        super.onChildViewCreated(view)
        childBinding.firstItem.button.setOnClickListener {
            // The contact form opens only when canOpenDialog() returns true; otherwise the tap
            // does nothing.
            if (canOpenDialog()) {
                ContactFormFragment().showDialog(childFragmentManager)
            }
        }
        childBinding.secondItem.button.setOnClickListener {
            // callUsNumber is read at tap time, so the number dialed follows the current language.
            RedirectManager.instance.dialPhone(
                viewModel.callUsNumber,
                context
            )

            AnalyticsHelper.trackCallContact(viewModel.currentLangCode)
        }
        // Tracked once each time the child view is created, not on every tap.
        AnalyticsHelper.trackContact(viewModel.currentLangCode)
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        setPrimaryDrawable(
            ContextCompat.getDrawable(
                childBinding.root.context,
                R.drawable.arrow_back
            )
        )
        // The back arrow set above requests back navigation instead of closing the screen
        // directly.
        setPrimaryClickListener {
            requestBackNavigation()
        }

    }

    // Data-binding variable id of the view model
    override fun getViewModelVariableId() = 22

    override fun initViews() {
        setTitle(viewModel.localizeString("Common.contact_us"))
    }
}
