/*
 * Restyles a Material Snackbar in place: it insets the bar from the screen sides and bottom, swaps
 * its background and sets one font on both the message and the action text.
 */
package be.pelvitra.application.opening

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import be.appsolution.pelvitra.R
import com.google.android.material.snackbar.Snackbar

fun Snackbar.toLottoAppSnackbar(context: Context) {
    val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
    val sidePadding = context.resources.getDimensionPixelOffset(R.dimen.margins_snack_bar)
    // The top margin stays 0, so only the sides and bottom are inset.
    marginParams.setMargins(
        sidePadding,
        0,
        sidePadding,
        sidePadding
    )
    // Reassigning layoutParams makes the view apply the changed margins.
    view.layoutParams = marginParams
    view.background = context.getDrawable(R.drawable.snack_bar_background)

    val snackTextView = view.findViewById<TextView>(R.id.snackbar_text)
    val buttonSnackText = view.findViewById<Button>(R.id.snackbar_action)

    val daxFont = ResourcesCompat.getFont(context, R.font.dax_offc)
    snackTextView.setTypeface(daxFont, Typeface.NORMAL)
    buttonSnackText.setTypeface(daxFont, Typeface.NORMAL)
}
