/*
 * Packs a session ID and log text into one reportable runtime exception.
 */
package be.pelvitra.applicationservice.encryption

data class EncryptionInitException(private val sessionId: String, private val logBody: String) :
    RuntimeException("$sessionId $logBody")
