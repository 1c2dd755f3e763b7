/*
 * Validates a text field when it loses focus and shows or clears an error on its TextInputLayout.
 * A true result from checkupFunction means the text is invalid, so the layout shows errorMessage,
 * a negative box background and the optional icon. Regaining focus resets the background to
 * transparent, removes the error and hides the icon, so the field looks neutral while being
 * edited.
 */
package be.pelvitra.application.opening

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import be.appsolution.pelvitra.R

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ErrorOnFocusChangeListener(
    private val layout: TextInputLayout,
    private val errorMessage: String,
    private val checkupFunction: (String) -> Boolean,
    private val errorIcon: ImageView? = null
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The listener must be attached to a TextInputEditText, because any other view fails this
        // cast.
        val editText = view as TextInputEditText

        if (!hasFocus) {
            if (checkupFunction(editText.text.toString())) {
                layout.isErrorEnabled = true
                layout.error = errorMessage
                layout.setBoxBackgroundColor(
                    ContextCompat.getColor(
                        editText.context,
                        R.color.edit_text_box_background_negative
                    )
                )
                errorIcon?.visibility = View.VISIBLE
            } else {
                // Valid text only turns the error off, since the background was already reset when
                // focus was gained.
                layout.isErrorEnabled = false
            }
        } else {
            layout.setBoxBackgroundColor(
                ContextCompat.getColor(
                    editText.context,
                    R.color.transparent
                )
            )
            layout.isErrorEnabled = false
            errorIcon?.visibility = View.GONE
        }
    }
}
