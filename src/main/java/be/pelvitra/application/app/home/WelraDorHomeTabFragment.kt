package be.pelvitra.application.app.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.pelvarix.LotteryClubCard
import app.pelvarix.LotteryClubCardStore
import be.appsolution.pelvitra.R
import be.pelvitra.application.lotteryclub.LotteryClubFragment
import be.pelvitra.application.lotteryclub2.LotteryClubWelcomeFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The club card tab: the member page while a card is stored, else the welcome page. Whenever the
 * stored card changes (added, scanned, edited or deleted) the tab goes back to that root.
 */
class WelraDorHomeTabFragment : HomeTabFragment<Fragment>() {

    @Inject
    lateinit var cardStore: LotteryClubCardStore

    private var shownCard: LotteryClubCard? = null
    private var shownCardSet = false

    @Suppress("UNCHECKED_CAST")
    override val rootScreen: Class<Fragment>
        get() = (if (cardStore.card.value != null) LotteryClubFragment::class.java
        else LotteryClubWelcomeFragment::class.java) as Class<Fragment>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root just shown matches the card stored now; only a later change goes back to a root.
        if (!shownCardSet) {
            shownCard = cardStore.card.value
            shownCardSet = true
        }
        cardStore.card.observe(viewLifecycleOwner) { card ->
            if (card === shownCard) return@observe
            shownCard = card
            val shown = childFragmentManager.findFragmentById(R.id.home_tab_container)
            if (shown?.javaClass != rootScreen || childFragmentManager.backStackEntryCount > 0) {
                requestActivityRefresh()
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                childFragmentManager.beginTransaction()
                    .replace(R.id.home_tab_container, childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, rootScreen.name))
                    .commit()
            }
        }
    }
}
