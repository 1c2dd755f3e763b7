package be.pelvitra.application.lotteryclub

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import be.appsolution.pelvitra.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Looks of the card and contact forms: every text field of a form gets the plain box without an
 * error, and a form that fails its checks is shaken.
 */
object CardFormStyler {

    fun style(form: View) {
        if (form is TextInputLayout) {
            form.isErrorEnabled = false
            form.boxBackgroundColor = ContextCompat.getColor(form.context, R.color.transparent)
        }
        if (form is ViewGroup) {
            for (i in 0 until form.childCount) {
                style(form.getChildAt(i))
            }
        }
    }

    fun shakeView(view: View) {
        view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.shake_anim_v1))
    }
}
