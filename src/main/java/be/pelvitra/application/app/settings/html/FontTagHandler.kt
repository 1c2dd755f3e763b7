/*
 * Tag handler for Html.fromHtml that styles the custom et tag. The opening tag records where in
 * the output it starts. The closing tag spans from there to the current end with a CustomTypeface
 * built from the bundled dax_offc_medi font. Every other tag is ignored.
 */
package be.pelvitra.application.app.settings.html

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import be.appsolution.pelvitra.R
import org.xml.sax.XMLReader

class FontTagHandler(
    private val context: Context,
) : Html.TagHandler {
    /**
     * This is -1 until an opening tag is seen. Because it is a single field, each closing tag
     * pairs with the most recent opening tag.
     */
    private var etStart: Int = -1

    private fun applySpan(
        opening: Editable,
        start: Int,
    ) {
        // If getFont yields null, no span is added and the text keeps its default typeface.
        ResourcesCompat.getFont(context, R.font.dax_offc_medi)?.let { font ->
            val customTypeface = CustomTypeface("", font)
            opening.setSpan(customTypeface, start, opening.length, Spanned.SPAN_INTERMEDIATE)
        }
    }

    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader,
    ) {
        // The tag is matched by exact characters, so only lowercase "et" is handled.
        if (tag.length == 2 && tag[0] == 'e' && tag[1] == 't') {
            if (opening) {
                etStart = output.length
                return
            }
            applySpan(output, etStart)
        }
    }
}
