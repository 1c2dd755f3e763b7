/*
 * Shows the selectable languages in a recycler and switches the app locale when a row is tapped.
 * Once the child view exists, it asks the view model to load languages and wires the adapter,
 * whose rows report taps back through onLanguageSelected. The observer pushes each new list into
 * the adapter. Network updates set the view model's languageChanged flag, which decides whether a
 * tap applies the language or opens the no-connection dialog. Back press persists the change
 * first.
 */
package be.pelvitra.application.draw.result

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.BR
import be.appsolution.pelvitra.R
import be.pelvitra.application.analytics.AnalyticsHelper
import be.pelvitra.application.basetoolbar.BaseToolbarFragment
import be.pelvitra.application.binding.ImageRowBinding
import be.pelvitra.application.binding.ResultListBinding
import be.pelvitra.application.dialog.information.InformationDialog
import be.pelvitra.application.mvvm.recycler.SimpleBindingAdapter
import be.pelvitra.application.opening.NetworkStateMonitor

class LanguageFragment : BaseToolbarFragment<ResultListBinding, LanguageViewModel>(), LanguageSelectionListener {

    private val adapter: SimpleBindingAdapter<ImageRowBinding, LanguageItem> = SimpleBindingAdapter(100)

    private fun setupRecycler(recycler: RecyclerView) {
        val context: Context = recycler.context
        val linearLayoutManager = LinearLayoutManager(context)
        recycler.layoutManager = linearLayoutManager
        recycler.adapter = adapter

        // Registers this fragment as the row click listener under the BR.inDraw binding variable,
        // so taps come back as onLanguageSelected.
        adapter.setRowClickListener(BR.inDraw, this)
    }

    /**
     * Shows the dialog for a no connection error
     */
    private fun showNoConnectionDialog() {
        val retryTitle: String = viewModel.getString("Common.scan_no_connection_error_title")
        val retryMsg: String = viewModel.getString("Common.scan_no_connection_error_message")
        val retryLabel: String = viewModel.getString("Common.button_retry")

        // Created with cancelable = false, so it cannot be dismissed by cancelling.
        InformationDialog.Factory.create(
            retryTitle,
            retryMsg,
            retryLabel,
            cancelable = false
        )
            .showDialog(childFragmentManager)
    }

    override fun onChildViewCreated(view: View?) {
        super.onChildViewCreated(view)

        // Loading starts before the recycler is set up; results arrive through the languages
        // LiveData observed in observeViewModel.
        viewModel.loadLanguages()

        setupRecycler(getChildBinding().recyclerView)

        val language = viewModel.currentLangCode

        AnalyticsHelper.trackSettingsLanguage(language)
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
        setPrimaryClickListener(View.OnClickListener { requestBackNavigation() })
    }

    override fun interceptsBackPress(): Boolean {
        // Runs before delegating, so a changed locale is reported on every back press whatever the
        // superclass decides.
        viewModel.persistLanguageChange()
        return super.interceptsBackPress()
    }

    override fun initViews() {
        val language = viewModel.getString("Common.settings_language")
        setTitle(language)
    }

    override fun getViewModelClass(): Class<LanguageViewModel> {
        return LanguageViewModel::class.java
    }

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        viewModel.getLanguages()
            .observe(viewLifecycleOwner, Observer<java.util.ArrayList<LanguageItem>> { items ->
                adapter.submitItems(
                    items
                )
            })
    }

    override fun onLanguageSelected(language: Language) {
        val currentLocale = viewModel.localeLiveData.value
        // Null when no locale is set yet, which makes the check below fail and ignores the tap;
        // otherwise only language codes are compared, so fr-BE against fr-FR counts as unchanged.
        val hasChanged = currentLocale?.let { it.language != language.locale.language }

        if (hasChanged == true) {
            // languageChanged holds the last connectivity result from onStateChanged, not whether
            // the language changed; false shows the dialog instead.
            if (viewModel.languageChanged) {
                // Uses the application context and skips the change when the fragment has no
                // activity.
                activity?.applicationContext?.let { context ->
                    viewModel.applyLanguage(context, language)
                }
            } else {
                showNoConnectionDialog()
            }
        }
    }

    override fun onStateChanged(connectionState: NetworkStateMonitor.ConnectionState) {
        super.onStateChanged(connectionState)

        // Any state other than CONNECTED blocks later language changes.
        viewModel.languageChanged = connectionState == NetworkStateMonitor.ConnectionState.CONNECTED
    }

    override fun getContentLayoutId(): Int {
        return R.layout.language_fragment
    }

    override fun getViewModelVariableId(): Int {
        return BR.viewModel
    }
}
