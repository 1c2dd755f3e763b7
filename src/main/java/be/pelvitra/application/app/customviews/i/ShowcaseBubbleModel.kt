package be.pelvitra.application.app.customviews.i

import app.prompt.PromptType

/**
 * The texts of a showcase bubble as translation keys; an empty key leaves its text out.
 */
data class ShowcaseBubbleModel(
    val type: PromptType,
    val newTextKey: String = "",
    val titleKey: String = "",
    val subtitleKey: String = "",
    val textBodyKey: String = "",
    val blueButtonKey: String = "",
    val grayButtonKey: String = ""
)
