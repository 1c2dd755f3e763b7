/*
 * Hosts the three-page onboarding pager and drives one shared Lottie animation from it. setupPages
 * builds the step fragments from translated strings and hands them to the pager adapter. The
 * page-change listener then scrubs frames while a swipe is in progress and plays the settled
 * page's segment once scrolling stops. Segments come from frameBoundaries: page n plays indices 2n
 * to 2n+1, and a swipe away from page n scrubs indices 2n+1 to 2n+2.
 */
package be.pelvitra.application.app.onboarding

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import be.appsolution.pelvitra.R
import be.pelvitra.application.app.home.HomeActivity
import be.pelvitra.application.binding.OnboardingBaseBinding
import android.animation.AnimatorListenerAdapter as AnimatorEndListener
import be.pelvitra.application.opening.NetworkStateMonitor
import be.pelvitra.application.base.fragment.BaseFragment
import com.airbnb.lottie.LottieAnimationView

class OnboardingFragment :
        BaseFragment<OnboardingBaseBinding, OnboardingViewModel>() {

    override fun getViewModelClass() =
            OnboardingViewModel::class.java

    override fun getViewModelVariableId() = -1

    override fun getLayoutResId() = R.layout.fragment_onboarding

    override fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {}

    override fun onStateChanged(state: NetworkStateMonitor.ConnectionState) {}

    override fun onLayoutInflated(view: View?) {
        super.onLayoutInflated(view)

        setupPages()
        // Lets the user leave onboarding from any page, recording the tutorial as seen first.
        binding.titleText.setOnClickListener {
            viewModel.markTutorialSeen()

            navigateToActivity(HomeActivity::class.java)
        }

        binding.titleText.text =
            viewModel.getString("Common.to_the_app")

        binding.animationView.apply {
            addAnimatorListener(ResetFramesOnEndListener(this))
        }

        playPage(0)
    }

    private fun setupPages() {
        val informationStep1 = viewModel.getString("Common.onboarding_first_msg")
        val informationStep2 = viewModel.getString("Common.onboarding_second_msg")
        val informationStep3 = viewModel.getString("Common.onboarding_third_msg")

        val informationPushNotification = viewModel.getString("Common.onboarding_notifications")

        // Only the third page shows the button, labelled with the notification text; the first two
        // use the model defaults (hidden, empty label).
        val pages = listOf(
            createPage(
                OnboardingModel(informationStep1)
            ),
            createPage(
                OnboardingModel(informationStep2)
            ),
            createPage(
                OnboardingModel(informationStep3, true, informationPushNotification)
            )
        )
        val adapter =
                OnboardingPagerAdapter(
                        childFragmentManager,
                        pages
                )
        binding.pager.adapter = adapter
        addPageChangeListener(binding.pager)

        // The dot count follows the page list, but each extra page also needs two more entries in
        // frameBoundaries for playPage to index.
        with(binding.pageIndicator) {
            setCount(pages.size)
        }
    }

    /**
     * Puts the model under ONBOARDING_KEY, the key that OnboardingStepViewModel.restoreState reads
     * it back from.
     */
    private fun createPage(data: OnboardingModel): OnboardingStepFragment {
        val bundle = Bundle()
        bundle.putParcelable(OnboardingStepViewModel.ONBOARDING_KEY, data)
        return OnboardingStepFragment().also { it.arguments = bundle }
    }

    private fun addPageChangeListener(pager: ViewPager) {
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Offsets of exactly 0 or 1 mean the pager rests on a page. position is the
                // left-hand page, so with three pages it is at most 1 here and index 2p+1 stays
                // within the six boundaries.
                if (positionOffset > 0f && positionOffset < 1f) {
                    scrubPage(position, positionOffset)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Also replays the segment when a swipe snaps back to the same page.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val newPage = binding.pager.currentItem
                    playPage(newPage)
                }
            }

            override fun onPageSelected(position: Int) {
                binding.pageIndicator.setSelection(position)
            }
        })
    }

    /**
     * Maps swipe progress linearly onto the gap between two pages: leaving page 0 at offset 0.5
     * gives 145 + (190 - 145) * 0.5 = 167.5, truncated to frame 167.
     */
    private fun scrubPage(position: Int, positionOffset: Float) {
        val animationView: LottieAnimationView = binding.animationView
        val (minFrame, maxFrame) = getFrameRange(animationView, position * 2 + 1)
        val newFrame = (minFrame + (maxFrame - minFrame) * positionOffset).toInt()
        animationView.frame = newFrame
    }

    private fun playPage(position: Int) {
        val animationView: LottieAnimationView = binding.animationView
        val (minFrame, maxFrame) = getFrameRange(animationView, position * 2)
        animationView.setMinFrame(minFrame)
        animationView.setMaxFrame(maxFrame)
        animationView.playAnimation()
    }

    /**
     * When nothing is playing, the range is left as it is. This relies on ResetFramesOnEndListener
     * having widened it after the last segment finished.
     */
    private fun getFrameRange(animationView: LottieAnimationView, index: Int): Pair<Int, Int> {
        // Stop a running animation and restore the full frame range before picking a segment.
        if (animationView.isAnimating) {
            animationView.cancelAnimation()
            animationView.setMinFrame(frameBoundaries.first())
            animationView.setMaxFrame(frameBoundaries.last())
        }
        val minFrame = frameBoundaries[index]
        val maxFrame = frameBoundaries[index + 1]
        return minFrame to maxFrame
    }

    /**
     * Restores the full frame range when a segment finishes, so later scrubbing can set frames
     * outside that page's segment.
     */
    private class ResetFramesOnEndListener(
            val animationView: LottieAnimationView
    ) : AnimatorEndListener() {

        override fun onAnimationEnd(animation: Animator) {
            animationView.setMinFrame(frameBoundaries.first())
            animationView.setMaxFrame(frameBoundaries.last())
        }
    }
}
