/*
 * Checks a 13-character scanned card by rebuilding it from its 2-digit prefix and 8-character
 * internal code plus a computed 3-digit check value, then comparing.
 */
package be.pelvitra.application.opening

object CardValidator {
    private fun buildCardCode(prefix:Int, internalCode: String): String {
        var sum = 0
        internalCode.toCharArray().forEach{
            if(!Character.isDigit(it)){
                return ""
            }
            sum = sum*10+Integer.parseInt(it.toString())
            // Reducing mod 999 after each digit keeps sum below 999, so sum*10+9 cannot overflow.
            sum %= 999
        }
        // Gives 1 to 999. With prefix 17 and internal code 00000001, sum is 1 and the check is
        // 999-18 = 981, so the valid card is 1700000001981.
        var checkDigit = (999 - (sum+prefix)%999)
        val checkDigitString:String
        if(checkDigit < 100) {
            checkDigitString = checkDigit.toString().padStart(3, '0')  // pad with leading zeros if needed
        }
        else {
            checkDigitString = checkDigit.toString()
        }

        return prefix.toString() + internalCode + checkDigitString
    }
    fun isValidCard(scannedCard:String): Boolean {
        if(scannedCard.length != 13){
            return false
        }
        val prefix:Int = scannedCard.substring(0, 2).toIntOrNull() ?: return false
        val internalCode:String = scannedCard.substring(2, 10)
        val validCardCode = CardValidator.buildCardCode(prefix, internalCode)
        // A non-digit internal code builds an empty string, which never equals a 13-character
        // scan.
        return (prefix == 17 && validCardCode == scannedCard)
    }
}
