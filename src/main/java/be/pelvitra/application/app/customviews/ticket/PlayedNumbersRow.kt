/*
 * Wraps one PlayedNumbersData as a bindable recycler row that uses the row_played_numbers layout.
 * When the model changes, onModelChanged sets playedNumbers, and that setter also rebuilds
 * numberLabel from the model's position, so a row at position 3 shows "3.".
 */
package be.pelvitra.application.app.customviews.ticket

import androidx.databinding.Bindable
import be.appsolution.pelvitra.BR
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import app.localization.LocalizationService

class PlayedNumbersRow(localizationService: LocalizationService, playedNumbers: PlayedNumbersData) : BaseObservableModel<PlayedNumbersData>(localizationService, playedNumbers), RecyclerItem {

    override fun getViewType(): Int = layoutId

    private val layoutId: Int = R.layout.row_played_numbers

    @get:Bindable
    var playedNumbers: PlayedNumbersData? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.playedNumbers)
            // The label is built from getModel(), not from the new value, so it is refreshed even
            // when playedNumbers is set to null.
            numberLabel = "${getModel().numberInRv}."
        }

    override fun onModelChanged(model: PlayedNumbersData) {
        playedNumbers = model
    }

    @get:Bindable
    var numberLabel: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.numberLabel)
        }
}
