/*
 * Shows a long toast with a custom header and body layout near the top of the screen.
 * showToastMessage inflates the layout, fills its texts, then shows the toast from createToast.
 * createToast applies the view, top gravity with a vertical offset taken from a dimension
 * resource, and the long duration.
 */
package be.pelvitra.application.opening

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import be.appsolution.pelvitra.R

private fun Context.createToast(view: View): Toast = Toast(this).apply {
    this@apply.view = view
    setGravity(Gravity.TOP, 0, resources.getDimensionPixelOffset(R.dimen.toast_margin_top))
    duration = Toast.LENGTH_LONG
}

fun Context.showToastMessage(header: CharSequence, body: CharSequence): Toast {
    val toastView = View.inflate(this, R.layout.top_toast, null)
    val toastHeader = toastView.findViewById<TextView>(R.id.toast_header)
    val toastBody = toastView.findViewById<TextView>(R.id.toast_body)
    toastHeader.text = header
    toastBody.setTextIfNotEmpty(body)
    return createToast(toastView).apply { show() }
}
