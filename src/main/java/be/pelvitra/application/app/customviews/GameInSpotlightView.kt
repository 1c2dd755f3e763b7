/*
 * Game card view that inflates its layout into itself.
 */
package be.pelvitra.application.app.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.GameCardBinding

class GameInSpotlightView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val binding: GameCardBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.game_in_spotlight_view,
        this,
        true
    )

    /**
     * Each call replaces the card's click listener, so only the most recent action runs on a tap.
     */
    fun bind(vm: GameInSpotlightViewModel, actionToExecute: () -> Unit) {
        binding.setViewModel(vm)
        binding.card.setOnClickListener(
            ActionClickListener(
                actionToExecute
            )
        )
    }

    /**
     * Adapts the Kotlin lambda to the view click listener interface.
     */
    private class ActionClickListener(private val actionToExecute: () -> Unit) : OnClickListener {
        override fun onClick(v: View) {
            actionToExecute.invoke()
        }
    }



}
