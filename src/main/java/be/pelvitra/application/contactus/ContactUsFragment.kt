/*
 * Shows the contact screen in a toolbar fragment, with one row that opens a contact form dialog
 * and one that dials the view model's phone number. Click handlers are attached in
 * onChildViewCreated, and the light theme and back arrow are set in onChildReady.
 */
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

class ContactUsFragment : BaseToolbarFragment<DualRowBinding, ContactUsViewModel>() {

    override fun getViewModelClass() = ContactUsViewModel::class.java

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getContentLayoutId() = R.layout.fragment_contact_us

    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)
        getChildBinding().firstItem.container.setOnClickListener {
            // The contact form opens only when isActivityFlagSet is true; otherwise the tap
            // does nothing.
            if (isActivityFlagSet) {
                ContactFormFragment().showDialog(childFragmentManager)
            }
        }
        getChildBinding().secondItem.container.setOnClickListener {
            // The number and the analytics language code both come from the view model, so the
            // dialed line follows the current language.
            RedirectManager.dialPhone(
                viewModel.callUsNumber,
                context
            )

            AnalyticsHelper.trackCallContact(viewModel.currentLangCode)
        }
        // Logged each time the child view is created, apart from the per-tap call event above.
        AnalyticsHelper.trackContact(viewModel.currentLangCode)
    }

    override fun onChildReady() {
        super.onChildReady()
        applyLightTheme()
        setPrimaryDrawable(
            ContextCompat.getDrawable(
                getChildBinding().root.context,
                R.drawable.arrow_back
            )
        )
        setPrimaryClickListener {
            // The back arrow tap is handed to requestBackNavigation rather than closing the
            // fragment here.
            requestBackNavigation()
        }

    }

    // Data-binding variable id of the view model
    override fun getViewModelVariableId() = 22

    override fun initViews() {
        setTitle(viewModel.getString("Common.contact_us"))
    }
}
