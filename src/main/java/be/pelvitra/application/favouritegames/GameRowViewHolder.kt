/*
 * Binds one game row in a list: each onBind clears old images, hides texts, loads the icon and two
 * background images, picks the small or regular constraint layout, toggles loading shimmers and
 * wires click listeners. The small and regular paths rewrite the same constraint sides of
 * logoImage and iconImage in turn, so each path clears or reconnects the sides the other one set.
 * binding.viewModel drives the backgrounds, layout and shimmers, while onBind's item drives the
 * logo, animation, remove button and listeners. A favourite item shakes once, and then its flag is
 * cleared.
 */
package be.pelvitra.application.favouritegames

import android.view.View
import android.view.animation.AnimationUtils
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.GameResultBinding
import be.pelvitra.application.opening.CurrencyFormatter
import be.pelvitra.application.opening.ImageLoader
import be.pelvitra.application.opening.constraintToMatchParent
import be.pelvitra.application.opening.modifyConstraints
import be.pelvitra.application.opening.setTextIfNotEmpty
import be.pelvitra.application.ui.drawtext.DrawMessage
import be.pelvitra.application.ui.drawtext.buildMessage
import be.pelvitra.application.ui.drawtext.createFromRemote
import java.util.Random

class GameRowViewHolder(binding: GameResultBinding) :
    BindingViewHolder<GameResultBinding, GameItem>(binding) {

    /**
     * Makes iconImage fill contentLayout through constraintToMatchParent, using the two tile
     * margin dimensions; only the small layout calls this.
     */
    private fun applyLogoMargins() {

        val smallCardView = binding.cardView
        val resources = smallCardView.resources
        val padding =
            resources.getDimensionPixelOffset(R.dimen.fav_game_small_tile_logo_margin_top_bottom)
        val padding2 =
            resources.getDimensionPixelOffset(R.dimen.fav_game_small_tile_logo_margin_start_end)

        binding.contentLayout.modifyConstraints {
            constraintToMatchParent(
                binding.iconImage,
                binding.contentLayout,
                padding,
                padding2
            )
        }
    }

    // Sides: 3 = TOP, 4 = BOTTOM, 6 = START, 7 = END
    private fun applySmallBackgroundConstraints() {

        // Anchors logoImage for the regular layout: its END to startGuideline's END, its START to
        // endGuideline's START, and its TOP and BOTTOM to contentLayout, all with zero margin.
        binding.contentLayout.modifyConstraints {
            connect(
                binding.logoImage.id,
                7,
                binding.startGuideline.id,
                7,
                0
            )
            connect(
                binding.logoImage.id,
                4,
                binding.contentLayout.id,
                4,
                0
            )
            connect(
                binding.logoImage.id,
                6,
                binding.endGuideline.id,
                6,
                0
            )
            connect(
                binding.logoImage.id,
                3,
                binding.contentLayout.id,
                3,
                0
            )
        }
    }

    /**
     * Clears both background images before anything loads, so a recycled row does not show the
     * previous game's images while the new ones load.
     */
    private fun resetBackgrounds() {

        ImageLoader.clearImage(binding.badgeImage)
        ImageLoader.clearImage(binding.logoImage)
    }

    private fun playShakeAnimation() {

        // nextInt(2) yields 0 or 1, so each variant is picked about half the time: 0 plays
        // shake_anim_v1 and 1 plays shake_anim_v2.
        val shakeRotation = Random().nextInt(2)
        val animationRes: Int =

            if ((0 == shakeRotation)) {
                R.anim.shake_anim_v1
            } else {
                R.anim.shake_anim_v2
            }

        binding.footerLayout.startAnimation(
            AnimationUtils.loadAnimation(
                binding.root.context,
                animationRes
            )
        )
    }

    /**
     * Treats favourite as a one-shot flag: a favourite item shakes once and the flag is reset, so
     * the next bind of the same item stops any running shake instead of replaying it.
     */
    private fun animateIfPending(item: GameItem) {

        if (item.favourite) {
            playShakeAnimation()
            item.favourite = false
        } else {
            stopShakeAnimation()
        }
    }

    /**
     * Each bind starts with all five texts GONE; bindTexts sets text only on the ones its message
     * type uses.
     */
    private fun hideOptionalTexts() {
        binding.titleText.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        binding.dateText.visibility = View.GONE
        binding.amountText.visibility = View.GONE
        binding.footerText.visibility = View.GONE
    }

    private fun loadLogo(item: GameItem) {

        // The circle_neutral7 placeholder shows until the load finishes.
        ImageLoader.loadImage(
            imageView = binding.iconImage,
            url = item.getTitle(),
            requestOptions = com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.circle_neutral7),
        )
    }

    private fun applyLogoLayout() {

        // Drops any END link on iconImage, such as one left by the small layout, so horizontally
        // it is held only to contentLayout's START.
        binding.contentLayout.modifyConstraints {
            clear(
                binding.iconImage.id,
                7
            )
            connect(
                binding.iconImage.id,
                6,
                binding.contentLayout.id,
                6,
                0
            )
        }
    }

    private fun applySmallBackgroundLayout() {

        // Clearing START and END first drops the guideline links set by
        // applySmallBackgroundConstraints before logoImage is stretched across contentLayout from
        // side to side.
        binding.contentLayout.modifyConstraints {
            clear(
                binding.logoImage.id,
                7
            )
            clear(
                binding.logoImage.id,
                6
            )
            connect(
                binding.logoImage.id,
                6,
                binding.contentLayout.id,
                6,
                0
            )
            connect(
                binding.logoImage.id,
                7,
                binding.contentLayout.id,
                7,
                0
            )
        }
    }

    private fun setCardBackground(
        color: Int,
        loading: Boolean,
    ) {

        var color2 = color

        // When loading is true the given color is ignored and loading_view_background is used
        // instead, so every full-width row gets that color.
        if (loading) {

            color2 = androidx.core.content.ContextCompat.getColor(
                this.itemView.context,
                R.color.loading_view_background
            )
        }

        binding.cardView.setCardBackgroundColor(color2)
    }

    private fun loadBackgrounds(loading: Boolean) {

        // A null viewModel yields color 0, which the card uses unless the loading flag overrides
        // it.
        setCardBackground(
            binding.viewModel?.getPrice() ?: 0,
            loading,
        )
        // Clips the card's children to its outline.
        binding.cardView.setClipToOutline(true)

        // An empty or missing URL skips the load and leaves logoImage as resetBackgrounds cleared
        // it.
        val bgUrl = binding.viewModel?.game?.smallBackgroundImage ?: ""

        if (bgUrl.isNotEmpty()) {

            ImageLoader.loadClippedImage(
                binding.logoImage,
                bgUrl
            )
        }

        // The large background loads into badgeImage; an empty or missing URL leaves badgeImage
        // cleared.
        val logoUrl = binding.viewModel?.game?.largeBackgroundImage ?: ""

        if (logoUrl.isNotEmpty()) {

            ImageLoader.loadClippedImage(
                binding.badgeImage,
                logoUrl
            )
        }
    }

    private fun updateRemoveButton(item: GameItem) {

        // The close button shows only for a selected item.
        binding.closeButton.visibility =
            if ((item.selected)) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun bindClickListeners(item: GameItem, listener: GameSpotlightListener?) {

        // The listeners capture this bind's item, and each bind replaces all three, so a recycled
        // row reports only its current item.
        binding.closeButton.setOnClickListener(
            RemoveClickListener(
                item,
                listener
            )
        )
        binding.contentLayout.setOnClickListener(
            CardClickListener(
                item,
                listener
            )
        )
        binding.contentLayout.setOnLongClickListener(
            CardLongClickListener(
                item,
                listener
            )
        )
    }

    private fun bindTexts(item: GameItem) {

        val drawInfo = item.drawInfo
        // opening is null when the item has no game; buildMessage receives it together with
        // drawInfo.
        val opening =
            item.game?.let { createFromRemote(it) }
        var message = buildMessage(
            drawInfo,
            opening
        )

        // Each message type fills its own set of texts; any other message type sets no text at
        // all.
        if (message is DrawMessage.SpecialTopBottom) {
            binding.titleText.setTextIfNotEmpty(message.topText)
            binding.amountText.setTextIfNotEmpty(message.specialText)
            binding.dateText.setTextIfNotEmpty(message.bottomText)

        } else if (message is DrawMessage.JackpotTopBottom) {

            // The jackpot amount goes into subtitleText, formatted as whole euros by
            // CurrencyFormatter.
            val jackpotText = message.jackpot.let {
                CurrencyFormatter.formatWholeEuroAmount(it)
            }

            binding.titleText.setTextIfNotEmpty(message.topText)
            binding.subtitleText.setTextIfNotEmpty(jackpotText)
            binding.dateText.setTextIfNotEmpty(message.bottomText)

        } else if (message is DrawMessage.Fallback) {

            binding.footerText.setTextIfNotEmpty(message.fallbackText)
        }
    }

    /**
     * The small background is INVISIBLE, not GONE, so it keeps its space while the large
     * background shows.
     */
    private fun showRegularLayout(
        item: GameItem, ) {

        // Texts are bound only on this path, so a small row leaves them all GONE.
        bindTexts(item)
        binding.badgeImage.visibility = View.VISIBLE
        binding.logoImage.visibility = View.INVISIBLE
        applyLogoLayout()
        applySmallBackgroundConstraints()
    }

    private fun showSmallLayout() {

        // Hides the texts again because updateLayoutState is public and can run on its own after a
        // regular layout has filled them.
        hideOptionalTexts()
        binding.logoImage.visibility = View.VISIBLE
        binding.badgeImage.visibility = View.INVISIBLE
        applyLogoMargins()
        applySmallBackgroundLayout()
    }

    /**
     * Title shimmers show only for full-width rows that are not small; the logo stays INVISIBLE
     * while its shimmer shows.
     */
    private fun updateShimmerVisibility(isSmall: Boolean, ) {

        // A null viewModel counts as not full width. With fullWidth true and isSmall false, the
        // icon, title and date shimmers show and iconImage turns INVISIBLE; with fullWidth true
        // and isSmall true, only the icon shimmer shows; with fullWidth false, all three hide and
        // iconImage shows.
        val fullWidth = binding.viewModel?.fullWidth ?: false
        binding.iconShimmer.visibility = if ((fullWidth)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val titleVisibility = if ((fullWidth) && !(isSmall)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.titleShimmer.visibility = titleVisibility
        binding.dateShimmer.visibility = titleVisibility
        binding.iconImage.visibility = if ((fullWidth)) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    override fun onBind(
        item: GameItem, isSmal: Boolean, listener: GameSpotlightListener?) {

        // The resets run before any loads, so nothing from a recycled bind carries into this one.
        resetBackgrounds()
        hideOptionalTexts()
        loadLogo(item)
        // fullWidth is passed as the loading flag, so full-width rows get the loading background
        // color; the shimmers below key off the same flag.
        loadBackgrounds(item.fullWidth)
        // The layout and shimmers read binding.viewModel rather than item, so they follow whatever
        // view model the binding holds.
        updateLayoutState(isSmal)
        animateIfPending(item)
        updateRemoveButton(item)
        bindClickListeners(item, listener)
    }

    fun stopShakeAnimation() {
        // Clears any shake that playShakeAnimation started on footerLayout.
        binding.footerLayout.clearAnimation()
    }

    fun updateLayoutState(isSmall: Boolean) {

        // When isSmall is false and there is no view model, no layout is applied and only the
        // shimmer visibility changes.
        val item = binding.viewModel

        if (isSmall) {
            showSmallLayout()
        } else if (item != null) {
            showRegularLayout(item)
        }

        updateShimmerVisibility(isSmall)
    }

    private class RemoveClickListener(
        private val item: GameItem,
        private val listener: GameSpotlightListener?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Full-width rows ignore the remove button; other rows report the item through
            // onGiftSelected.
            if (!item.fullWidth) {
                listener?.onGiftSelected(item)
            }
        }
    }

    private class CardClickListener(
        private val item: GameItem,
        private val listener: GameSpotlightListener?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Only rows that are neither full width nor selected open the banner link; the URL is
            // null when the item has no game.
            if (!item.fullWidth && !item.selected) {
                listener?.onLinkClicked(item.game?.bannerRedirectUrl)
            }
        }
    }

    private class CardLongClickListener(
        private val item: GameItem,
        private val listener: GameSpotlightListener?
    ) : View.OnLongClickListener {
        override fun onLongClick(view: View): Boolean {
            // Reports onCloseClicked under the same conditions under which a click opens the link.
            if (!item.fullWidth && !item.selected) {
                listener?.onCloseClicked()
            }
            // Returning false leaves the long press unconsumed, so Android can still deliver the
            // click on release, and both listeners may fire.
            return false
        }
    }
}
