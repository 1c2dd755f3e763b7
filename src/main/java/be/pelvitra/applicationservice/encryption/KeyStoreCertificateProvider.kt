/*
 * Keeps an RSA key pair in the Android Keystore and hands out its certificate. Construction loads
 * the keystore and creates the pair under a fixed alias if it is absent. getCertificate then reads
 * that alias. Errors during generation or lookup go to CrashLogger instead of propagating, so
 * callers get an empty array when no certificate is available.
 */
package be.pelvitra.applicationservice.encryption

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import app.prefs.PreferenceStore
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import javax.inject.Inject
import javax.security.auth.x500.X500Principal

class KeyStoreCertificateProvider @Inject constructor(
    private val context: Context,
    private val storageService: PreferenceStore
): CertificateProvider {

    /**
     * Assigned by initKeyStore during init, so it is set before any getCertificate call.
     */
    private lateinit var keyStore: KeyStore

    init {
        initKeyStore()
    }

    /**
     * The returned KeyPair is discarded because the keystore itself holds the pair under ALIAS.
     */
    private fun generateKeyPair() {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // The certificate is valid from now until 30 years ahead.
        end.add(Calendar.YEAR, 30)

        // Below API 23 the older KeyPairGeneratorSpec is used. From API 23 on, KeyGenParameterSpec
        // also fixes the purposes, the ECB block mode and PKCS#1 padding.
        val spec: AlgorithmParameterSpec = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            KeyPairGeneratorSpec.Builder(context)
                .setAlias(ALIAS)
                .setSubject(X500Principal(SUBJECT))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.time)
                .setEndDate(end.time)
                .build()
        } else {
            KeyGenParameterSpec.Builder(
                ALIAS,
                KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
            )
                .setCertificateSubject(X500Principal(SUBJECT))
                .setRandomizedEncryptionRequired(false)
                .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setCertificateSerialNumber(BigInteger.TEN)
                .setCertificateNotBefore(start.time)
                .setCertificateNotAfter(end.time).build()
        }

        val kpgen = KeyPairGenerator.getInstance(RSA, ANDROID_KEY_STORE)
        kpgen.initialize(spec)
        kpgen.generateKeyPair()
    }

    private fun initKeyStore() {
        keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        // The Android Keystore takes no input stream, but it must still be loaded before any
        // query.
        keyStore.load(null)
        try {
            // A pair is generated only when the alias is missing, so the same pair is reused
            // across instances and launches.
            if (!keyStore.containsAlias(ALIAS)) {
                generateKeyPair()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashLogger.logNonFatal("Could not generate certificate ${Log.getStackTraceString(e)}")
        }
    }

    override fun getCertificate(): ByteArray {
        val certificate = try {
            keyStore.getCertificate(ALIAS)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashLogger.logNonFatal("Unable to get certificate for decryption ${Log.getStackTraceString(e)}")
            null
        }

        // Returns an empty array when the alias is missing or the lookup threw, so callers must
        // check the length before using the result.
        return certificate?.encoded ?: ByteArray(0)
    }

    companion object {
        private const val ALIAS = "lottery_key_alias"
        private const val SUBJECT = "CN=$ALIAS"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val RSA = "RSA"
    }
}
