/*
 * Hosts the experience_layout data-binding layout inside a FrameLayout so a rating option can be
 * built from code. Both setters pass their argument straight to a binding variable; the layout's
 * own expressions decide what each drives.
 */
package be.pelvitra.application.app.customviews.experience

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import be.appsolution.pelvitra.R
import be.pelvitra.application.binding.ExperienceBaseBinding

class ExperienceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ExperienceBaseBinding
    init {
        // attachToParent true adds the inflated root to this view during construction.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.experience_layout, this, true)
    }

    fun setListener(experienceListener: ExperienceListener) {
        binding.setListener(experienceListener)
    }

    fun setViewModel(viewModel: ExperienceViewModel) {
        binding.setExperience(viewModel)
    }

}
