/*
 * Progress spinner that overlays a separately supplied button. While loading it blanks the button
 * text and shows the spinner. When loading stops it puts back the last text given to setText and
 * hides the spinner. Until setButton is called, only the spinner visibility changes.
 */
package be.pelvitra.application.app.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.ProgressBaseBinding

class Loading(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private val binding: ProgressBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.loading_button,
        this,
        true
    )

    private val colorRes = R.color.actionFIll1
    private var button : Button? = null
    private var text : String =""


    init {
        applyProgressColor(R.color.actionFIll1)
    }

    /**
     * The drawable is mutated before tinting, so the color filter stays on this progress bar and
     * is not shared with other views using the same drawable.
     */
    private fun applyProgressColor(color: Int) {
        val progressDrawable: Drawable =
            binding.progressBar.indeterminateDrawable.mutate()
        progressDrawable.setColorFilter(
            ContextCompat.getColor(
                binding.root.context,
                color
            ), PorterDuff.Mode.SRC_IN
        )
        binding.progressBar.progressDrawable = progressDrawable
    }

    fun setButton(button: Button) {
        this.button = button
    }

    /**
     * The saved text is restored, not what the button showed before, so setText must be used to
     * set the label.
     */
    fun setLoading(loading : Boolean){
        if(loading){
            button?.text = ""
            binding.progressBar.visibility = View.VISIBLE
        } else {
            button?.text = text
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * The text is kept here so setLoading(false) can restore it after the button was blanked.
     */
    fun setText(text: String){
        this.text = text
        button?.text = text
    }

}
