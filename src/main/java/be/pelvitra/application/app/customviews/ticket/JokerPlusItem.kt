/*
 * Turns a JokerPlusData into a bindable recycler row for the row_joker_plus layout. onModelChanged
 * assigns jokerPlus. Its setter notifies the binding and calls bindData, which builds the row
 * label and resolves the board's sign. Every bindable setter notifies the binding when it is
 * assigned.
 */
package be.pelvitra.application.app.customviews.ticket

import androidx.databinding.Bindable
import be.appsolution.pelvitra.R
import be.pelvitra.application.mvvm.BaseObservableModel
import be.pelvitra.application.draw.bonus.ZodiacSign
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import app.localization.LocalizationService

class JokerPlusItem(
    localizationService: LocalizationService,
    jokerPlus: JokerPlusData
)
    : BaseObservableModel<JokerPlusData>(localizationService, jokerPlus), RecyclerItem {

    companion object {}

    override fun getViewType(): Int = R.layout.row_joker_plus

    @get:Bindable
    var number: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(62)
        }

    @get:Bindable
    var drawText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(65)
        }

    @get:Bindable
    var drawImage: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(65)
        }

    @get:Bindable
    var drawSign: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(131)
        }

    var jokerPlus: JokerPlusData? = null
        set(value) {
            field = value
            notifyPropertyChanged(64)
            // Derived fields are recomputed from getModel() on every assignment, not from the
            // value just stored.
            bindData(getModel())
        }

    override fun onModelChanged(model: JokerPlusData) {
        jokerPlus = model
    }

    private fun bindData(jokerPlusDataClass: JokerPlusData) {
        // A numberInRv of 3 is shown as "3.".
        number = "${jokerPlusDataClass.numberInRv}."
        // Only the first comma-separated entry counts. For boardData "LEO,ARIES" this gives "LEO".
        // A null boardData passes null on to ZodiacSign.fromCode.
        val drawForBoard = jokerPlusDataClass.boardData?.split(",")?.first()
        bindDrawSign(drawForBoard, jokerPlusDataClass.drawJokerPlusSign)
    }

    private fun bindDrawSign(drawForBoard: String?, drawJokerPlusSign: ZodiacSign?) {
        val sign = ZodiacSign.fromCode(drawForBoard)
        // The row's sign is marked as drawn only when its code equals the drawn sign's code. When
        // no sign was drawn, the right side is null.
        drawSign = sign.code == drawJokerPlusSign?.code
        drawText = getLocalizedString(sign.nameKey)
        drawImage = sign.iconRes
    }
}
