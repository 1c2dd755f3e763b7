package be.pelvitra.application.opening

import android.os.Build
import android.text.Html
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats currency values and Html text.
 */
object CurrencyFormatter {
    /**
     * Adds the Euro currency symbol (€) to a formatted number, placing
     * it before or after depending on the current locale.
     */
    private fun addCurrencySymbol(euro: String): String {
        val currentLocale = Locale.getDefault()
        // Only Dutch puts € before the amount. Every other language puts it after, e.g. "12,50 €".
        return if (currentLocale.language == "nl")
            "\u20AC $euro"
        else
            "$euro \u20AC"
    }
    /**
     * Formats a euro amount into a Euro currency string with two decimals
     * for the cents.
     */
    fun formatEuroAmount(cent: Double): String {
        // Dutch symbols give dot grouping and a comma decimal: 1234567.5 becomes "1.234.567,50".
        // The value is formatted as euros despite the parameter name.
        var euroFormatter = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale("nl")))
        val formattedValue = euroFormatter.format(cent)
        return addCurrencySymbol(formattedValue)
    }
    /**
     * Formats an integer as a whole Euro currency string without cents.
     */
    fun formatWholeEuroAmount(euro: Int): String {
        // No decimals: 1234567 becomes "1.234.567".
        val euroFormatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale("nl")))
        val formattedValue = euroFormatter.format(euro)
        return addCurrencySymbol(formattedValue)
    }
    /**
     * Converts an Html string to a Spanned CharSequence for display.
     *
     * Handles differences between API levels for compatibility.
     */
    fun htmlToSpanned(htmlString: String): CharSequence {
        // FROM_HTML_MODE_LEGACY keeps the same output as the single-argument call used before API
        // 24.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(htmlString)
    }
}
