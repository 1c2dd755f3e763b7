/*
 * Shows one draw result as two number lists: the drawn numbers in a grid and the joker or bonus
 * numbers in a horizontal row. The bound DrawResultViewModel exposes both lists as observable
 * fields. Property callbacks push each new list into its own adapter and resize the grid.
 * Callbacks are registered while the view is attached and removed when it detaches. Swapping the
 * view model unregisters from the old one first, so only the current result drives the lists.
 */
package be.pelvitra.application.app.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.DrawResultBinding2
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.draw.bonus.ItemSpacingDecoration
import be.pelvitra.application.mvvm.recycler.RecyclerItem
import be.pelvitra.application.mvvm.recycler.SimpleBindingAdapter
import be.pelvitra.application.results2.DrawResultViewModel
import be.pelvitra.application.results2.ResultClickListener

class DrawResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts with 5 columns; updateSpanCount adjusts this for each list that arrives.
     */
    private val layoutManager: GridLayoutManager = GridLayoutManager(context, 5)

    private val drawNumbersAdapter: SimpleBindingAdapter<ViewDataBinding, RecyclerItem> = SimpleBindingAdapter(25)

    private val jokerNumbersAdapter: SimpleBindingAdapter<ViewDataBinding, RecyclerItem> = SimpleBindingAdapter(25)

    private val binding: DrawResultBinding2 = DrawResultBinding2.inflate(LayoutInflater.from(context))

    /**
     * The observers are tied to window attachment, so the observable fields stop updating this
     * view while it is detached and resume on reattach.
     */
    private val attachListener = object : View.OnAttachStateChangeListener{
        override fun onViewAttachedToWindow(view: View) {
            observeViewModel()
        }

        override fun onViewDetachedFromWindow(view: View) {
            removeObservers()
        }
    }

    private val drawResultsObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            binding.result?.apply {
                // A null list counts as empty, which collapses the grid to one column below.
                val items = numbersLiveData.get() ?: emptyList()
                updateSpanCount(getDrawType(), items.size)
                drawNumbersAdapter.submitItems(items)
            }
        }
    }

    private val jokerResultsObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val items = binding.result?.jokerPlusLiveData?.get() ?: emptyList()
            // An empty joker list is ignored, so the joker numbers already shown stay in place.
            if(items.isNotEmpty()){
                jokerNumbersAdapter.submitItems(items)
            }
        }
    }

    init {
        addView(binding.root)
        setupDrawNumbers(binding.numbers)
        setupJokerNumbers(binding.bonusNumbers)
        addOnAttachStateChangeListener(attachListener)
    }

    fun setRowClickListener(rowClickListener: ResultClickListener) {
        binding.setListener(rowClickListener)
    }

    fun setViewModel(viewModel: DrawResultViewModel) {
        // The observers leave the old view model before the binding changes, because
        // removeObservers reads binding.result.
        removeObservers()
        binding.setResult(viewModel)
        observeViewModel()
    }

    private fun observeViewModel() {
        binding.result?.apply {
            addObserver(numbersLiveData, drawResultsObserver)
            addObserver(jokerPlusLiveData, jokerResultsObserver)
        }
    }

    private fun removeObservers() {
        binding.result?.apply {
            numbersLiveData.removeOnPropertyChangedCallback(drawResultsObserver)
            jokerPlusLiveData.removeOnPropertyChangedCallback(jokerResultsObserver)
        }
    }

    private fun addObserver(
        observable: ObservableField<*>,
        callback: Observable.OnPropertyChangedCallback
    ) {
        observable.addOnPropertyChangedCallback(callback)
        // When a value is already present the callback fires at once with property id 0, so
        // existing numbers show without waiting for a change.
        if (observable.get() != null) {
            //trigger it manually to update
            callback.onPropertyChanged(observable, 0)
        }
    }


    /**
     * The parameter is a dimen resource id, not a pixel size; it sets the spacing width, and every
     * list shares the same spacing height.
     */
    private fun createItemDecoration(jokerOrBonusSize: Int): ItemSpacingDecoration {
        val decorationWidth = resources.getDimensionPixelSize(jokerOrBonusSize)
        val decorationHeight = resources.getDimensionPixelSize(R.dimen.joker_bonus_number_height)
        return ItemSpacingDecoration(decorationWidth, decorationHeight)
    }

    private fun setupDrawNumbers(draws: RecyclerView) {
        draws.layoutManager = layoutManager
        draws.adapter = drawNumbersAdapter
        draws.addItemDecoration(createItemDecoration(R.dimen.joker_bonus_number_width))
    }

    private fun setupJokerNumbers(jokerNumbers: RecyclerView) {
        jokerNumbers.layoutManager = LinearLayoutManager(jokerNumbers.context, RecyclerView.HORIZONTAL, false)
        jokerNumbers.adapter = jokerNumbersAdapter
        jokerNumbers.addItemDecoration(createItemDecoration(R.dimen.draw_number_size))

    }

    /**
     * Keno always uses 5 columns and Vikinglotto 7. Any other type puts all numbers on one row: 6
     * numbers give 6 columns, and 0 numbers still give 1 column, since a grid needs at least one
     * span.
     */
    private fun updateSpanCount(drawType: DrawType, itemCount: Int) {
        val spanCount = when (drawType) {
            DrawType.Keno -> 5
            DrawType.Vikinglotto -> 7
            else -> itemCount.coerceAtLeast(1)
        }
        // The span count is only reassigned when it differs from the current one.
        if (layoutManager.spanCount != spanCount) {
            layoutManager.spanCount = spanCount
        }
    }


}
