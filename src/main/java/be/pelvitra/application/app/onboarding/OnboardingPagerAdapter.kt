/*
 * Serves a fixed, prebuilt list of step fragments to the onboarding pager. getItem hands back the
 * given instances instead of creating new ones.
 */
package be.pelvitra.application.app.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<OnboardingStepFragment>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
