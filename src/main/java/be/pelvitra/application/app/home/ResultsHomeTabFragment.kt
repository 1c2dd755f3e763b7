/*
 * Roots this tab's stack at ScanFragment; its class name also serves as the fragment tag.
 */
package be.pelvitra.application.app.home

import be.pelvitra.application.scan.ScanFragment

/**
 * The scan tab.
 */
class ResultsHomeTabFragment : HomeTabFragment<ScanFragment>() {
    override val rootScreen = ScanFragment::class.java
}
