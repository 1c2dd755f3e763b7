package be.pelvitra.application.app.home

import be.pelvitra.application.lotteryclub2.LotteryClubWelcomeFragment

/**
 * The club card tab.
 */
class WelraDorHomeTabFragment : HomeTabFragment<LotteryClubWelcomeFragment>() {
    override val rootScreen = LotteryClubWelcomeFragment::class.java
}
