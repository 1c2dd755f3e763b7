/*
 * Roots this tab's stack at ResultsFragment, which the base class looks up by that name.
 */
package be.pelvitra.application.app.home

import be.pelvitra.application.results.ResultsFragment

/**
 * The results tab.
 */
class TicketsHomeTabFragment : HomeTabFragment<ResultsFragment>() {
    override val rootScreen = ResultsFragment::class.java
}
