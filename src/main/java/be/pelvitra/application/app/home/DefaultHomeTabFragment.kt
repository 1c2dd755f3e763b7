/*
 * Roots this tab's screen stack at HomeFragment, which the base class creates from its name.
 */
package be.pelvitra.application.app.home

import be.pelvitra.application.home.HomeFragment

/**
 * The home feed tab.
 */
class DefaultHomeTabFragment : HomeTabFragment<HomeFragment>() {
    override val rootScreen = HomeFragment::class.java
}
