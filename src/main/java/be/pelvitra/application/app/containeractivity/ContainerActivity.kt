/*
 * Hosts fragment screens in one container view and routes the deep links that the base activity
 * left unhandled. View destinations open as fragments inside this activity. Action destinations
 * hand the raw link string to HomeActivity, and this activity then finishes. Every fragment
 * transaction slides in from the side except the first, which shows without custom animations.
 */
package be.pelvitra.application.app.containeractivity

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.home.HomeActivity
import be.pelvitra.application.base.BaseActivity
import be.pelvitra.application.binding.FrameLayoutBinding
import be.pelvitra.application.mvvm.DefaultViewModel
import be.pelvitra.application.navigation.Destination
import be.pelvitra.application.settings.SettingsViewModel
import dagger.Lazy
import javax.inject.Inject

class ContainerActivity: BaseActivity<FrameLayoutBinding, DefaultViewModel>() {

    @Inject
    lateinit var lazyViewModelFactory: Lazy<SettingsViewModel>

    /**
     * The first transaction clears this flag, so only the first fragment appears without the slide
     * animations.
     */
    private var skipFirstTransition = true

    override fun onPrepareTransaction(transaction: FragmentTransaction?) {
        if(skipFirstTransition){
            skipFirstTransition = false
        }else{
            // Later fragments enter from the right and push the old one left; popping the back
            // stack reverses both directions.
            transaction?.setCustomAnimations(
                R.anim.enter_from_right, // enter
                R.anim.exit_to_left, // exit
                R.anim.enter_from_left, //popEnter
                R.anim.exit_to_right //popExit
            )
        }
    }

    override fun onDeepLinkUnhandled(linkString: String, deepLink: Destination) {
        if(deepLink is Destination.ViewDestination){
            navigateToFragment(deepLink.getViewClass(), deepLink.getArguments())
        }
        else if(deepLink is Destination.ActionDestination){
            // HomeActivity gets the original link string under this bundle key, not the parsed
            // destination.
            navigateToActivity(HomeActivity::class.java, Bundle().apply {
                putString("deep_link_action_bundle_key", linkString)
            })
            // Finishing takes this container off the back stack once the home screen has been
            // started.
            finish()
        }
    }

    override fun getContainerId() = R.id.activity_container_root

    override fun keepInStackOnNavigate() = false

    override fun getLayoutId() = R.layout.activity_container

    override fun getViewModelVariableId() = 0

    override fun getViewModelClass(): Class<DefaultViewModel> = DefaultViewModel::class.java

    override fun setupViewModelObservers(viewLifecycleOwner: LifecycleOwner) {}

    override fun isUpdateCheckEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the base activity's setup is done before the launch
        // bundle is handled.
        handleActivityBundle()
    }
}
