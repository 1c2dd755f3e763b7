/*
 * Defines a source of raw certificate bytes for encryption code.
 */
package be.pelvitra.applicationservice.encryption

interface CertificateProvider {
    fun getCertificate(): ByteArray
}
