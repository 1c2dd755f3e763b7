/*
 * Turns a Pick3Data into a bindable recycler row for the row_pick3 layout. onModelChanged assigns
 * pick3, and its setter notifies the binding and calls bindData. bindData sets the numbered label
 * and the localized bet-type text, and each of those setters notifies the binding separately.
 */
package be.pelvitra.application.app.customviews.ticket

import androidx.databinding.Bindable
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import app.localization.LocalizationService

class Pick3Item(
    localizationService: LocalizationService,
    pick3: Pick3Data
) : BaseObservableModel<Pick3Data>(localizationService, pick3), RecyclerItem {

    companion object {}

    override fun getViewType(): Int = R.layout.row_pick3

    @get:Bindable
    var betTypeText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(82)
        }

    @get:Bindable
    var number: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(83)
        }

    var pick3: Pick3Data? = null
        set(value) {
            field = value
            notifyPropertyChanged(81)
            // The row text is rebuilt from getModel() each time the model is assigned.
            bindData(getModel())
        }

    override fun onModelChanged(model: Pick3Data) {
        pick3 = model
    }

    private fun bindData(pick3DataClass: Pick3Data) {
        number = "${pick3DataClass.numberInRv}."
        // A null or unrecognized label resolves to BetType.UNKNOWN, and its resourceKey is then
        // localized.
        val betType = BetType.fromLabel(pick3DataClass.betTypeKey)
        betTypeText = getLocalizedString(betType.resourceKey)
    }
}
