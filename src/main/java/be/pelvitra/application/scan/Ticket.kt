/*
 * Holds the four semicolon-separated fields of a scanned ticket code. It can rebuild the code and
 * derive a lookup key from the first three fields, plus that key's SHA-256 hex hash.
 */
package be.pelvitra.application.scan

import java.io.Serializable
import java.math.BigInteger
import java.security.MessageDigest

data class Ticket(
    private val cdc: String,
    private val externalSerial: String,
    private val productNumber: Int,
    private val rest: String,
) : Serializable {

    companion object {
        /**
         * Exactly four fields are required, and a non-numeric product becomes 0, so A;B;x;C parses
         * with product 0.
         */
        fun parse(ticketNumber: String): Ticket? =
            ticketNumber.split(";").run {
                if (size != 4) null else
                    Ticket(
                        getOrNull(0).orEmpty(),
                        getOrNull(1).orEmpty(),
                        getOrNull(2)?.toIntOrNull() ?: 0,
                        getOrNull(3).orEmpty()
                    )
            }
    }

    fun getSha256Hash(): String {
        val bytes = toLookupKey().toByteArray()
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        // Padding to 64 digits keeps the leading zeros that BigInteger drops.
        return String.format("%064x", BigInteger(1, digest))
    }

    fun getProductNumber() = productNumber

    /**
     * Example: the fields A, B, 5 and C give A;B;5;C and the key AB5; a product written as 05 is
     * rebuilt as 5.
     */
    fun serialize() = "$cdc;$externalSerial;$productNumber;$rest"

    fun toLookupKey() = "$cdc$externalSerial$productNumber"
}
