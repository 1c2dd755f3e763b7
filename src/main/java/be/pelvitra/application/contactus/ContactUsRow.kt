/*
 * Holds one contact row's drawable id and its two text lines.
 */
package be.pelvitra.application.contactus

data class ContactUsRow(
    val image: Int, val topText: String,
    val bottomText: String
)
