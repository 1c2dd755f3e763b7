/*
 * Ties each app font to its font resource, so views can load it by enum value, as setCustomFont
 * does.
 */
package be.pelvitra.application.opening

import androidx.annotation.FontRes

import be.appsolution.pelvitra.R

enum class AppFont(
    @FontRes val fontResId: Int
) {
    DAX_OFFC(
        fontResId = R.font.dax_offc
    ),
    DAX_OFFC_COND_BOLD(fontResId = R.font.dax_offc_cond_bold),
    DAX_OFFC_BOLD(fontResId = R.font.dax_offc_bold),
    DAX_OFFC_MEDI(fontResId = R.font.dax_offc_medi),
}
