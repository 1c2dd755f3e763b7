package be.pelvitra.application.app.customviews.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import be.pelvitra.application.binding.TicketLayoutBinding
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.mvvm.recycler.SimpleBindingAdapter

class TicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TicketLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val playedAdapter = TicketAdapter()
    private val jokerPlusAdapter = SimpleBindingAdapter<ViewDataBinding, RecyclerItem>(64)


    init {
        binding.ticketLayoutPlayedNumbersRv.adapter = playedAdapter
        binding.ticketLayoutJokerPlusNumbersRv.adapter = jokerPlusAdapter
    }

    fun setViewModel(model: TicketViewModel?) {
        binding.ticket = model
        if (model == null) return
        val drawResultModel = model.model2
        val boardData = drawResultModel?.boardData ?: return
        val drawType = model.model.drawType

        when (drawType) {
            DrawType.JokerPlus -> {
                jokerPlusAdapter.submitItems(model.createSecondBoardRows(boardData, model.model2?.result))
            }

            DrawType.Pick3 -> {
                playedAdapter.submitItems(model.createExtraRows(boardData, model.model2?.result))
            }

            else -> {
                val playedList = model.createTicketRows(boardData, model.model2?.result)
                val jokerPlusList = model.createFirstBoardRows(boardData, model.model2?.result)
                playedAdapter.submitItems(playedList)
                jokerPlusAdapter.submitItems(jokerPlusList)
            }
        }
    }
}
