/*
 * Turns a BannerData into bindable text and visibility fields for one carousel banner row in a
 * recycler list. onModelChanged assigns banner, and the banner setter calls bindBanner. bindBanner
 * sets the loading and footer flags, then asks buildMessage for a DrawMessage built from the
 * CarouselBanner and the draw info. The message variant decides which update helpers run, and each
 * helper writes a text field and switches flags. Apart from isActionVisible, the helpers only turn
 * flags on, so a flag set by an earlier model stays set.
 */
package be.pelvitra.application.app.customviews

import androidx.databinding.Bindable
import be.appsolution.pelvitra.BR
import be.appsolution.pelvitra.R
import be.pelvitra.application.favouritegames.DrawInfo
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.opening.CurrencyFormatter
import be.pelvitra.application.ui.drawtext.DrawMessage
import be.pelvitra.application.ui.drawtext.buildMessage
import be.pelvitra.application.mvvm.BaseObservableModel
import app.base.model.CarouselBanner
import app.localization.LocalizationService

open class GameBannerViewModel(
	localizationService: LocalizationService,
	banner: BannerData
) : BaseObservableModel<BannerData>(localizationService, banner), RecyclerItem {

	/**
	 * Read once at construction from the constructor banner's type, so a later model with another
	 * type keeps the original layout id.
	 */
	private val viewType = banner.type.layoutResId
	override fun getViewType() = viewType
	/**
	 * Setting this notifies BR.banner and then rebinds from getModel(), not from the assigned
	 * value; onModelChanged is the caller in this code.
	 */
	var banner: BannerData? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.banner)
			bindBanner(getModel())
		}

	var headline: String? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.headline)
		}

	@get:Bindable
	var drawDate: String? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.drawDate)
		}

	@get:Bindable
	var caption: String? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.caption)
		}

	@get:Bindable
	var amount: String? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.amount)
		}

	@get:Bindable
	var tagline: String? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.tagline)
		}

	@get:Bindable
	var footer: String? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.footer)
		}

	@get:Bindable
	var isTicketIconVisible: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.ticketIconVisible)
		}

	@get:Bindable
	var isActionVisible: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.actionVisible)
		}

	@get:Bindable
	var isHeadlineVisible: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.headlineVisible)
		}

	@get:Bindable
	var isCaptionVisible: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.captionVisible)
		}

	@get:Bindable
	var isAmountVisible: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.amountVisible)
		}

	@get:Bindable
	var isFooterVisible: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.footerVisible)
		}

	@get:Bindable
	var isLoading: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.loading)
		}

	open val subtitle get() = banner?.banner?.logo ?: ""
	val iconRes get() = R.drawable.circle_game_in_spotlight
	open val title get() = banner?.banner?.backgroundImage ?: ""

	override fun onModelChanged(model: BannerData) {
		banner = model
	}

	/**
	 * Empty text is skipped, leaving any earlier caption and flag in place; a non-empty caption
	 * switches on isHeadlineVisible.
	 */
	private fun updateCaption(value: String) {
		if(value.length > 0) {
			caption = value
			isHeadlineVisible = true
		}
	}

	private fun updateHeadline(value: String) {
		if(value.length > 0) {
			headline = value
			isActionVisible = true
		}
	}

	/**
	 * There is no empty check here, so every JackpotTopBottom shows the amount and hides the
	 * action, whatever the jackpot value.
	 */
	private fun updateAmount(value: Int) {
		amount = CurrencyFormatter.formatWholeEuroAmount(value)
		isAmountVisible = true
		isActionVisible = false
	}

	private fun updateTagline(value: String) {
		if (value.length > 0) {
			tagline = value
			isTicketIconVisible = true
			isActionVisible = false
		}
	}

	/**
	 * Example: a JackpotTopBottom with topText "" leaves drawDate untouched, still formats the
	 * jackpot and then applies bottomText; a message of none of these three types changes nothing.
	 */
	private fun bindGameStatus(banner: CarouselBanner, drawInfo: DrawInfo?) {
		val message = buildMessage(drawInfo, banner)
		if (message is DrawMessage.SpecialTopBottom) {
			updateDrawDate(message.topText)
			updateTagline(message.specialText)
			updateCaption(message.bottomText)
		} else if (message is DrawMessage.JackpotTopBottom) {
			updateDrawDate(message.topText)
			updateAmount(message.jackpot)
			updateCaption(message.bottomText)
		} else if (message is DrawMessage.Fallback) {
			updateHeadline(message.fallbackText)
		}
	}

	private fun updateDrawDate(value: String) {
		if(value.length > 0){
			drawDate = value
			isCaptionVisible = true
		}
	}

	/**
	 * A null CarouselBanner skips the whole bind, so every field keeps its previous value.
	 */
	private fun bindBanner(banner: BannerData) {
		banner.banner?.let {
			// Loading shows when the background image is not blank; the footer shows when the logo
			// is not blank.
			isLoading = !it.backgroundImage.isBlank()
			isFooterVisible = !it.logo.isBlank()
			bindGameStatus(it, banner.drawInfo)
			footer = it.buttonText
		}
	}
}
