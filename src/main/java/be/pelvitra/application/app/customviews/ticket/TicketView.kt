/*
 * A ConstraintLayout that inflates the ticket layout and feeds two recyclers: rowsRecycler through
 * TicketAdapter and extraRecycler through a SimpleBindingAdapter. setViewModel binds the model to
 * the layout first. Only when the model and its ticket's boardData are present does it ask the
 * model for row lists, chosen by draw type. Joker Plus fills only the extra list, Pick 3 only the
 * played list, and every other type fills both.
 */
package be.pelvitra.application.app.customviews.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import be.pelvitra.application.binding.TicketBinding
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.mvvm.recycler.SimpleBindingAdapter

class TicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TicketBinding.inflate(LayoutInflater.from(context), this, true)
    private val playedAdapter = TicketAdapter()
    private val jokerPlusAdapter = SimpleBindingAdapter<ViewDataBinding, RecyclerItem>(64)


    /**
     * Each recycler gets its adapter once, at construction. setViewModel then only submits new
     * items.
     */
    init {
        binding.rowsRecycler.adapter = playedAdapter
        binding.extraRecycler.adapter = jokerPlusAdapter
    }

    fun setViewModel(model: TicketViewModel?) {
        // The binding is updated even with a null model, before the early return.
        binding.setTicket(model)
        if (model == null) return
        val drawResultModel = model.ticket
        // Without boardData no items are submitted, so both adapters keep whatever they showed
        // before.
        val boardData = drawResultModel?.boardData ?: return
        val drawType = model.getModel().drawType

        when (drawType) {
            DrawType.JokerPlus -> {
                jokerPlusAdapter.submitItems(model.createSecondBoardRows(boardData, model.ticket?.result))
            }

            DrawType.Pick3 -> {
                playedAdapter.submitItems(model.createBoardRows(boardData, model.ticket?.result))
            }

            else -> {
                // Both lists are built from the same boardData and ticket result, then submitted
                // to their own adapters.
                val playedList = model.createTicketRows(boardData, model.ticket?.result)
                val jokerPlusList = model.createFirstBoardRows(boardData, model.ticket?.result)
                playedAdapter.submitItems(playedList)
                jokerPlusAdapter.submitItems(jokerPlusList)
            }
        }
    }
}
