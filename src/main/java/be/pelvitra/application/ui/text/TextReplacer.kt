package be.pelvitra.application.ui.text

/**
 * Replaces each given text with the one after it: replaceAll(text, from1, to1, from2, to2, …).
 */
object TextReplacer {
    fun replaceAll(text: String, vararg fromTo: String): String {
        var result = text
        for (i in 0 until fromTo.size - 1 step 2) {
            result = result.replace(fromTo[i], fromTo[i + 1])
        }
        return result
    }
}
