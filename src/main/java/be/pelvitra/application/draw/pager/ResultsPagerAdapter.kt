/*
 * Supplies a fixed list of fragments to a ViewPager and gives each page a tab title chosen from a
 * separate list by position.
 */
package be.pelvitra.application.draw.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import be.pelvitra.application.base.fragment.BaseFragment

class ResultsPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<BaseFragment<*, *>>,
    private val tabNamesList: List<String>
) : FragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): String? {
        // The title index wraps around with modulo. For example, with two titles, page 2 gets
        // title 0.
        val displayIndex = position % tabNamesList.size
        return tabNamesList.getOrNull(displayIndex)
    }
}
