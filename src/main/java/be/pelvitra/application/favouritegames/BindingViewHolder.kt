/*
 * Base for draggable recycler rows backed by a data binding. bind writes the item into the given
 * binding variable, applies it at once, then hands the item, selection flag and listener to the
 * subclass's onBind.
 */
package be.pelvitra.application.favouritegames

import androidx.databinding.ViewDataBinding
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder

abstract class BindingViewHolder<B: ViewDataBinding, in I : ListItem>(val binding: B) : AbstractDraggableItemViewHolder(
    binding.root
) {

    fun bind(item: I, variableId: Int, selected: Boolean, listener: GameSpotlightListener?) {
        binding.setVariable(variableId, item)
        binding.executePendingBindings()

        onBind(item, selected, listener)
    }

    protected fun requireBinding(): B {
        return binding
    }

    abstract fun onBind(item: I, selected: Boolean, listener: GameSpotlightListener?)
}
