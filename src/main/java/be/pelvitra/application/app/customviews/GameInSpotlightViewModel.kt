/*
 * Exposes a GameInSpotlightData as bindable fields for the spotlight row of a recycler list.
 * Several getters read the model directly on each call, while the text fields are filled when
 * onModelChanged assigns data. The data setter notifies BR.data, runs bindGameData on getModel()
 * and then recomputes enabled. bindGameData wraps the game with createFromRemote, asks
 * buildMessage for a DrawMessage and sends its parts to the helpers for that variant. Non-empty
 * values switch their visibility flags on, and nothing here switches them off.
 */
package be.pelvitra.application.app.customviews

import androidx.databinding.Bindable
import be.appsolution.pelvitra.BR
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.opening.CurrencyFormatter
import be.pelvitra.application.ui.drawtext.DrawMessage
import be.pelvitra.application.ui.drawtext.buildMessage
import be.pelvitra.application.ui.drawtext.createFromRemote
import be.pelvitra.application.opening.parseColorOrDefault
import be.pelvitra.application.mvvm.BaseObservableModel
import app.localization.LocalizationService

class GameInSpotlightViewModel(
    localization: LocalizationService,
    model: GameInSpotlightData
) : BaseObservableModel<GameInSpotlightData>(localization, model), RecyclerItem {

	override fun getViewType() = R.layout.game_in_spotlight_view
	@get:Bindable val isLoading get() = getModel().loading
	@get:Bindable val isTextEmpty get() = getModel().gameInSpotlight?.logo.isNullOrEmpty()
	/**
	 * Parses the game's background colour hex with parseColorOrDefault on every read.
	 */
	@get:Bindable val formattedAmount get() = parseColorOrDefault(getModel().gameInSpotlight?.backgroundColorHex)
	@get:Bindable val drawNumber get() = getModel().gameInSpotlight?.largeBackgroundImage
	val text get() = getModel().gameInSpotlight?.logo ?: ""
	val iconRes get() = R.drawable.circle_game_in_spotlight
	/**
	 * Reads the data field, so it is null until onModelChanged has run, unlike the getters above
	 * that use getModel().
	 */
	val gameName get() = data?.gameInSpotlight?.bannerRedirectUrl

	/**
	 * Each assignment rebinds the text from getModel() and then recomputes enabled from this
	 * field.
	 */
	var data: GameInSpotlightData? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.data)
			bindGameData(getModel())
			updateEnabled()
		}

	@get:Bindable
	var title: String? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.title)
		}

	@get:Bindable
	var isTitleVisible: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.titleVisible)
		}

	@get:Bindable
	var subtitle: String? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.subtitle)
		}

	@get:Bindable
	var isSubtitleVisible: Boolean = false
    	set(value) {
			field = value
			notifyPropertyChanged(BR.subtitleVisible)
		}

	@get:Bindable
	var description: String? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.description)
		}

	@get:Bindable
	var isDescriptionVisible: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.descriptionVisible)
		}

	@get:Bindable
	var prize: String? = null
    	set(value) {
			field = value
			notifyPropertyChanged(BR.prize)
		}

	@get:Bindable
	var isPrizeVisible: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.prizeVisible)
		}

	@get:Bindable
	var amount: String? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.amount)
		}

	@get:Bindable
	var isAmountVisible: Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.amountVisible)
		}

	@get:Bindable
	var enabled: Boolean = true
		set(value) {
			field = value
			notifyPropertyChanged(BR.enabled)
		}

	override fun onModelChanged(model: GameInSpotlightData) {
		data = model
	}

	private fun updateDescription(value: String) {
		if (value.length > 0) {
			isDescriptionVisible = true
			description = value
		}
	}

	private fun updatePrize(value: String) {
		if(value.length > 0){
			isPrizeVisible = true
			prize = value
		}
	}

	/**
	 * Unlike the other text helpers, this one and updateTitle have no empty check, so their flags
	 * turn on for any value.
	 */
	private fun updateAmount(value: Int) {
		isAmountVisible = true
		amount = CurrencyFormatter.formatWholeEuroAmount(value)
	}

	private fun updateTitle(value: String) {
		isTitleVisible = true
		title = value
	}

	private fun bindGameData(data: GameInSpotlightData) {
		// A null game passes null to buildMessage instead of calling createFromRemote.
		val message = buildMessage(data.drawInfo, data.gameInSpotlight?.let { createFromRemote(it) })
		if (message is DrawMessage.SpecialTopBottom) {
			updateSubtitle(message.topText)
			updateTitle(message.specialText)
			updateDescription(message.bottomText)
		} else if (message is DrawMessage.JackpotTopBottom) {
			updateSubtitle(message.topText)
			updateAmount(message.jackpot)
			updateDescription(message.bottomText)
		} else if (message is DrawMessage.Fallback) {
			updatePrize(message.fallbackText)
		}
	}

	private fun updateSubtitle(value: String) {
		if(value.length > 0) {
			isSubtitleVisible = true
			subtitle = value
		}
	}

	// Enabled while loading or once a game is available
	private fun updateEnabled() {
		// Elvis binds tighter than ||, so this reads as (loading ?: false) or game present. For
		// example, null data gives false, loading false with a game gives true, and loading true
		// without a game gives true.
		enabled = data?.loading ?: false || data?.gameInSpotlight != null
	}

	companion object
}
