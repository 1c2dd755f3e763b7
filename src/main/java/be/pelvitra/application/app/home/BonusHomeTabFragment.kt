/*
 * Roots this tab's screen stack at ShopsContainerFragment, which the base class instantiates by
 * class name.
 */
package be.pelvitra.application.app.home

import be.pelvitra.application.permission.receipt.ShopsContainerFragment

/**
 * The points of sale tab.
 */
class BonusHomeTabFragment : HomeTabFragment<ShopsContainerFragment>() {
    override val rootScreen = ShopsContainerFragment::class.java
}
