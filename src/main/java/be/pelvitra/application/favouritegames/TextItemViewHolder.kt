/*
 * View holder for text rows; the item reaches the layout only through the binding variable that
 * BindingViewHolder.bind sets. onBind just attaches a container click listener, which calls
 * onInfoClicked when the item is not full width and a listener exists.
 */
package be.pelvitra.application.favouritegames

import android.view.View
import be.pelvitra.application.binding.CardRowBaseBinding

class TextItemViewHolder(binding: CardRowBaseBinding) : BindingViewHolder<CardRowBaseBinding, TextItem>(binding) {

    override fun onBind(item: TextItem, selected: Boolean, listener: GameSpotlightListener?) {
        with(requireBinding()) {
            mContainer.setOnClickListener(ClickListener(item, listener))
        }
    }

    private class ClickListener(val item: TextItem, val listener: GameSpotlightListener?): View.OnClickListener {

        override fun onClick(view: View?) {
            if (!item.fullWidth) listener?.onInfoClicked()
        }

    }

}
