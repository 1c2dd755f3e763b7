/*
 * Shows the first-run language picker. After the layout is inflated, it asks its view model for
 * the available languages and attaches the adapter. When the items arrive, it picks one
 * automatically if the device's current display language is among them. Otherwise it reveals the
 * welcome text and the list, and a tapped row applies that language's locale.
 */
package be.pelvitra.application.app.splash.child

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.SplashBinding
import be.pelvitra.application.binding.SplashButtonsBinding
import be.pelvitra.application.draw.result.Language
import be.pelvitra.application.draw.result.LanguageSelectionListener
import be.pelvitra.application.mvvm.recycler.SimpleBindingAdapter
import be.pelvitra.application.opening.LocaleManager
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.base.fragment.BaseFragment

class LanguageFragment :
    BaseFragment<SplashButtonsBinding, LanguageListViewModel>(),
    LanguageSelectionListener {

    private val languageAdapter = SimpleBindingAdapter<SplashBinding, LanguageItem>(100)
    override fun onStateChanged(networkState: NetworkStateMonitor.ConnectionState) {
    }

    override fun getViewModelClass() = LanguageListViewModel::class.java

    override fun getViewModelVariableId() = 127

    override fun getLayoutResId() = R.layout.first_language_fragment



    private fun setupRecycler(recycler: RecyclerView) {
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = languageAdapter
        // The fragment itself handles row clicks through onLanguageSelected.
        languageAdapter.setRowClickListener(97, this)

    }


    override fun onLayoutInflated(rootView: View) {
        super.onLayoutInflated(rootView)
        viewModel.loadAvailableLanguages()
        setupRecycler(binding.buttonsRv)
    }

    override fun observeViewModel(owner: LifecycleOwner) {
        // Runs again on every new list, so the automatic match is rechecked each time the items
        // change.
        viewModel.languageItems.observe(owner) { items ->
            languageAdapter.submitItems(items)
            val currentLocale =
                LocaleManager.getCurrentLocale()
            val currentLanguage = currentLocale.displayLanguage
            // Keys are display language names, so "nl_BE" and "nl" both match the same entry. If
            // two items share a name, the last one wins.
            val languageMap = items.associate { it.getModel().locale.displayLanguage to it.getModel().locale }
            if (languageMap.containsKey(currentLanguage)) {
                // context can be null when the fragment is detached; applyLocale then skips the
                // LocaleManager step.
                languageMap[currentLanguage]?.let { viewModel.applyLocale(context, it) }
            } else {
                // The list and welcome text are made visible only when no automatic match was
                // found.
                showWelcome()
            }
        }
    }

    override fun onLanguageSelected(language: Language) {
        viewModel.applyLocale(context, language.locale)
    }

    private fun showWelcome() {
        binding.welcomeText.visibility = View.VISIBLE
        binding.buttonsRv.visibility = View.VISIBLE
    }


}
