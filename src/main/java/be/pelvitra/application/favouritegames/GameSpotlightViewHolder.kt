/*
 * Binds one spotlight card item to its layout and connects its two click actions to a
 * GameSpotlightListener. onBind first runs bind, which hides all optional texts, fills only those
 * that match the kind of message built from the item's draw data, loads the header and footer
 * images, applies one text color and sets the done button. It then attaches fresh click listeners
 * that capture the current item. Both clicks are ignored while the item is full width.
 */
package be.pelvitra.application.favouritegames

import android.view.View
import be.pelvitra.application.binding.ShimmerResultsBaseBinding
import be.pelvitra.application.opening.CurrencyFormatter
import be.pelvitra.application.opening.ImageLoader
import be.pelvitra.application.ui.drawtext.DrawMessage
import be.pelvitra.application.ui.drawtext.buildMessage
import be.pelvitra.application.ui.drawtext.createFromRemote
import be.pelvitra.application.opening.setTextIfNotEmpty

class GameSpotlightViewHolder(binding: ShimmerResultsBaseBinding)
    : BindingViewHolder<ShimmerResultsBaseBinding, GameInSpotlightHolderItem>(binding)
{

    private fun bind(item: GameInSpotlightHolderItem){
        // Optional texts are hidden before the status text is bound, so a reused holder shows no
        // text left over from an earlier item.
        hideOptionalTexts()
        bindStatusText(item)
        bindLogo(item)
        bindBackground(item)
        // The same int, gameIconRes, is passed to setTextColor for all five text views, so it must
        // hold a color value.
        setTextColors(item.gameIconRes)
        setDoneButtonVisibility(item.isSelected, item.isExpanded)
    }

    private fun hideOptionalTexts() {
        requireBinding().apply {
            valueText.visibility = View.GONE
            detailText.visibility = View.GONE
            titleText.visibility = View.GONE
            autofitText.visibility = View.GONE
            subtitleText.visibility = View.GONE
        }
    }

    private fun bindBackground(item:GameInSpotlightHolderItem){
        ImageLoader.loadImage(requireBinding().headerImage, item.gameName)
    }
    private fun bindLogo(item:GameInSpotlightHolderItem){
        ImageLoader.loadImage(requireBinding().footerImage, item.subtitle)
    }

    private fun setTextColors(textColor :Int) {
        requireBinding().apply {
            valueText.setTextColor(textColor)
            detailText.setTextColor(textColor)
            titleText.setTextColor(textColor)
            autofitText.setTextColor(textColor)
            subtitleText.setTextColor(textColor)
        }
    }

    // The done button is only shown for an expanded item that is selected
    private fun setDoneButtonVisibility(isSelected: Boolean, isExpanded: Boolean){
        val visibility = if(!isExpanded) View.GONE else if(isSelected) View.VISIBLE else View.GONE
        requireBinding().actionButton.visibility = visibility
    }

    private fun bindStatusText(item: GameInSpotlightHolderItem){
        val gameData = item.spotlightGame
        // gameData is optional; without it remoteDraw is null, and null is passed to buildMessage
        // together with spotlightGame.
        val remoteDraw = item.gameData?.let { createFromRemote(it) }
        // Each message kind fills its own subset of the text views, and any view not named in its
        // branch stays GONE from hideOptionalTexts.
        when(val message = buildMessage(gameData, remoteDraw)){
            is DrawMessage.SpecialTopBottom ->{
                requireBinding().apply {
                    valueText.setTextIfNotEmpty(message.topText)
                    autofitText.setTextIfNotEmpty(message.specialText)
                    titleText.setTextIfNotEmpty(message.bottomText)
                }
            }
            is DrawMessage.JackpotTopBottom ->{
                // Only this branch uses detailText, and the jackpot goes through the whole-euro
                // formatter before it is shown there.
                val jackpot = CurrencyFormatter.formatWholeEuroAmount(message.jackpot)
                requireBinding().apply {
                    valueText.setTextIfNotEmpty(message.topText)
                    detailText.setTextIfNotEmpty(jackpot)
                    titleText.setTextIfNotEmpty(message.bottomText)
                }
            }
            is DrawMessage.Fallback -> {
                requireBinding().apply {
                    // The fallback message fills only subtitleText.
                    subtitleText.setTextIfNotEmpty(message.fallbackText)
                }
            }
        }

    }

    override fun onBind(item: GameInSpotlightHolderItem, animate: Boolean, listener: GameSpotlightListener?) {
        bind(item)
        // Listeners are set again on every bind, so the lambdas capture this item and not one the
        // holder showed before.
        requireBinding().actionButton.setOnClickListener {
            // A full-width item never reports a done click.
            if(!item.fullWidth)
            listener?.onDoneClicked()
        }
        requireBinding().card.setOnClickListener {
            if(!item.fullWidth)
            // The card click passes the banner redirect URL only for an item that is neither full
            // width nor selected; a null gameData sends null.
            if(!item.isSelected)
                listener?.onBarcodeClicked(item.gameData?.bannerRedirectUrl)
        }
    }

}
