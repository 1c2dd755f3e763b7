package be.pelvitra.application.app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import be.appsolution.pelvitra.R
import be.pelvitra.application.navigation.Destination

/**
 * One tab of the bottom navigation. It keeps its own stack of screens on top of [rootScreen], so
 * each tab remembers where the user was.
 */
abstract class HomeTabFragment<S : Fragment> : Fragment() {

    protected abstract val rootScreen: Class<S>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.home_tab_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.home_tab_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.home_tab_container, childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, rootScreen.name), rootScreen.name)
                .commitNow()
        }
        // A deep link handed over in the arguments is opened once, on top of the root screen.
        val deepLink = arguments?.getSerializable("deep_link_bundle_key") as? Destination.ActionDestination
        arguments?.remove("deep_link_bundle_key")
        deepLink?.let { handleDeepLink(it) }
    }

    /**
     * Opens the screen [canonicalName] in this tab, on top of the current one.
     */
    fun showTab(canonicalName: String, bundle: Bundle?) {
        val screen = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, canonicalName)
        screen.arguments = bundle
        childFragmentManager.beginTransaction()
            .replace(R.id.home_tab_container, screen, canonicalName)
            .addToBackStack(canonicalName)
            .commit()
    }

    /**
     * A link to a screen opens it on top; a link to the tab itself hands its arguments to the
     * root screen.
     */
    fun handleDeepLink(deepLink: Destination.ActionDestination) {
        val viewClass = deepLink.getViewClass()
        if (viewClass != null) showTab(viewClass.name, deepLink.getArguments())
        else childFragmentManager.findFragmentByTag(rootScreen.name)?.arguments = deepLink.getArguments()
    }

    /**
     * Back closes the tab's top screen first; only at the root screen does the activity get it.
     */
    fun interceptsBackPress(): Boolean =
        isAdded && childFragmentManager.backStackEntryCount > 0 && childFragmentManager.popBackStackImmediate()

    /**
     * Goes back to the tab's root screen.
     */
    fun requestActivityRefresh() {
        if (isAdded) childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun clearViewCache() = requestActivityRefresh()
}
