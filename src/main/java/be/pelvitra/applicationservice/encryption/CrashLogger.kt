/*
 * Records non-fatal failures to Firebase Crashlytics with user and device details attached.
 * setUser stores the user ID and builds a device summary, and logNonFatal logs both with every
 * message. Call setUser first: until then the ID prefix and the device line are empty strings.
 */
package be.pelvitra.applicationservice.encryption

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.util.Locale

object CrashLogger {
    private var currentUserId = ""
    private var deviceInfo = ""

    fun setUser(context: Context, userId: String) {
        currentUserId = userId
        Firebase.crashlytics.setUserId(userId)

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val operator = telephonyManager.networkOperatorName

        // Rebuilt from scratch on each setUser call, so an operator from an earlier call does not
        // linger.
        deviceInfo = "Device information:" +
                "Manufacturer=${Build.MANUFACTURER}," +
                "Model=${Build.MODEL}," +
                "Device=${Build.DEVICE}," +
                "Version code=${Build.VERSION.SDK_INT}," +
                "Device language=${Locale.getDefault()}"

        if (!operator.isNullOrBlank()) {
            deviceInfo = "$deviceInfo,Network operator=$operator"
        }
    }

    fun logNonFatal(logBody: String) {
        val crashlytics = Firebase.crashlytics
        crashlytics.log("$currentUserId$logBody")
        crashlytics.log(deviceInfo)
        // Records a built exception so the message shows up as a non-fatal issue and not only as a
        // log line.
        crashlytics.recordException(EncryptionInitException(currentUserId, logBody))
    }
}
