/*
 * Opens other apps or system screens through implicit intents: a web URL, the dialer, maps,
 * directions, email, the store page and settings screens. Most methods build an Intent and start
 * it on the context if that context is non-null. An ActivityNotFoundException is logged there
 * rather than thrown, and openMaps then falls back to a web directions URL through openUrl.
 * openUrl first passes the URL to AnalyticsHelper.fetchVisitorUrl and launches whatever URL that
 * hands to its callback. openAppSettings has no catch, while openInternalStorageSettings checks
 * resolveActivity before starting.
 */
package be.pelvitra.application.opening

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import be.pelvitra.application.analytics.AnalyticsHelper
import java.util.Locale

object RedirectManager {
    @JvmStatic
    fun openUrl(url: String, context: Context?) {
        // An empty URL does nothing at all: no analytics lookup and no intent.
        if (url.isNotEmpty()) {
            AnalyticsHelper.fetchVisitorUrl(url) { visitorsUrl ->
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(visitorsUrl))
                try {
                    // The context is captured by the callback and used when the callback runs; a
                    // null context means nothing starts.
                    context?.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Log.i("RedirectManager", Unit.toString(), e)
                }
            }
        }
    }

    fun dialPhone(phoneNumber: String?, context: Context?) {
        // A null number becomes an empty string, which gives a bare "tel:" URI and opens the
        // dialer without a number.
        val i = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber.orEmpty(), null))
        try {
            context?.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Log.i("RedirectManager", Unit.toString(), e)
        }
    }

    fun openMaps(latitude: Double?, longitude: Double?, context: Context?) {
        // Locale.ENGLISH makes %f use a dot as the decimal separator. For example, 50.85 and 4.35
        // give "geo:0,0?q=50.850000,4.350000". A comma-decimal locale would clash with the comma
        // between the two coordinates.
        val gmmIntentUri = "geo:0,0?q=%f,%f".format(Locale.ENGLISH, latitude, longitude)
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(gmmIntentUri))

        try {
            context?.startActivity(mapIntent)
        } catch(e: ActivityNotFoundException) {
            e.printStackTrace()
            Log.i("RedirectManager", Unit.toString(), e)
            // The fallback uses string templates, so the coordinates appear in Double.toString
            // form, and a null coordinate appears as "null".
            val url = "https://www.google.co.in/maps/dir/?saddr=My+Location&daddr=$latitude,$longitude&directionsmode=driving"
            openUrl(url, context)
        }
    }

    fun openDirections(latitude: Double?, longitude: Double?, context: Context?, fromLatitude: Double?, fromLongitude: Double?) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?" +
                "f=d&hl=en&saddr=$fromLatitude,$fromLongitude&daddr=$latitude,$longitude"))
        try {
            context?.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Log.i("RedirectManager", Unit.toString(), e)
        }
    }

    fun sendEmail(address: String?, context: Context?) {
        // SENDTO with a mailto URI targets mail apps. A null address gives a bare "mailto:" with
        // no recipient.
        val i = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address.orEmpty(), null))
        try {
            context?.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Log.i("RedirectManager", Unit.toString(), e)
        }
    }

    fun openPlayStore(context: Context?) {
        openUrl("https://play.google.com/store/apps/details?id=be.appsolution.pelvitra", context)
    }

    fun openAppSettings(activity: Activity?) {
        Intent().apply {
            this.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The "package:<name>" URI points the details screen at this app. With a null activity
            // the name is empty, and startActivity is skipped anyway.
            this.data = Uri.fromParts("package", activity?.packageName.orEmpty(), null)
        }.also {
            activity?.startActivity(it)
        }
    }

    fun openInternalStorageSettings(context: Context?) {
        context?.run {
            Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS).also {
                // The resolveActivity check means that on a device without this screen nothing
                // happens, instead of startActivity failing.
                if (it.resolveActivity(packageManager) != null) {
                    startActivity(it)
                }
            }
        }
    }
}
