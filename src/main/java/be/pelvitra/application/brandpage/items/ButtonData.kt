/*
 * Holds a button label and its redirect URL, with value equality over both fields.
 */
package be.pelvitra.application.brandpage.items

class ButtonData(private val buttonText: String, private val buttonRedirectUrl: String) {
    fun getRedirectUrl() = buttonRedirectUrl
    fun getButtonText() = buttonText

    /**
     * Instances are equal only when both the text and the URL match, which keeps equals consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonData) return false

        if (buttonText != other.buttonText) return false
        if (buttonRedirectUrl != other.buttonRedirectUrl) return false

        return true
    }

    /**
     * Combines the two hashes with a multiplier of 31: text hash × 31 + URL hash.
     */
    override fun hashCode(): Int {
        var result = buttonText.hashCode()
        result = 31 * result + buttonRedirectUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ButtonDataClass(buttonText=$buttonText, buttonRedirectUrl=$buttonRedirectUrl)"
    }


}
