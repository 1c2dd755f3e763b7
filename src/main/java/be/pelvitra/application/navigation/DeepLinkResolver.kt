package be.pelvitra.application.navigation

import android.net.Uri
import android.os.Bundle
import be.appsolution.pelvitra.R
import be.pelvitra.application.brandpage.BrandPageFragment
import be.pelvitra.application.network.FestivalFragment
import be.pelvitra.application.settings.SettingsFragment
import be.pelvitra.application.contactus.ContactUsFragment
import be.pelvitra.presentation.base.Screen
import javax.inject.Inject

class DeepLinkResolver @Inject constructor() {
    private fun destinationFor(parsedLink: String, args: Bundle?): Destination =
        when (parsedLink) {
            DEEP_LINK_POS -> {
                Destination.ActionDestination(R.id.action_location, args)
            }
            DEEP_LINK_SETTINGS -> {
                Destination.ViewDestination(args, SettingsFragment::class.java as Class<Screen<*>>)
            }
            DEEP_LINK_FESTIVALS -> {
                Destination.ViewDestination(args, FestivalFragment::class.java as Class<Screen<*>>)
            }
            DEEP_LINK_CONTACT_US -> {
                Destination.ViewDestination(args, ContactUsFragment::class.java as Class<Screen<*>>)
            }
            DEEP_LINK_SCAN -> {
                Destination.ActionDestination(R.id.action_scan, args)
            }
            DEEP_LINK_RESULTS -> {
                Destination.ActionDestination(R.id.action_results, args)
            }
            DEEP_LINK_LOTTERY_CLUB -> {
                Destination.ActionDestination(R.id.action_lotteryClub, args)
            }
            // Uses the same action as the home link but also carries BrandPageFragment as the view
            // class.
            DEEP_LINK_BRAND_PAGE -> {
                Destination.ActionDestination(R.id.action_home, args,BrandPageFragment::class.java as Class<Screen<*>>)
            }
            DEEP_LINK_HOME -> {
                Destination.ActionDestination(R.id.action_home, args)
            }
            else -> Destination.getNotFound()
        }

    /**
     * Extract the query parameters from an Uri.
     *
     * @param uri The [Uri] to extract from.
     * @return A [Bundle] with all query parameters. Null if there are no parameters.
     */
    private fun queryBundle(uri: Uri): Bundle? {
        // A null or empty set of names gives a null bundle rather than an empty one.
        val queryNames: Collection<String>? = uri.queryParameterNames
        if (queryNames.isNullOrEmpty()) return null

        return Bundle().apply {
            // Every value is stored as a string; for a repeated name, getQueryParameter yields
            // only the first value.
            queryNames.forEach { putString(it, uri.getQueryParameter(it)) }
        }
    }

    /**
     * Removes all query parameters from an [Uri].
     *
     * @param uri The Uri to strip Query Params from.
     * @return The Uri specified as String.
     */
    private fun stripQuery(uri: Uri): String =
        uri.buildUpon().clearQuery().build().toString()

    /**
     * Resolves a deep link string to a [Destination].
     *
     * @param linkString The deep link to resolve (with query params).
     * @return The destination that matches the deep link. Might also return invalid
     * or not found object.
     */
    fun resolve(linkString: String): Destination {
        val inputDeepLinkUri = Uri.parse(linkString)
        // A string with no scheme or another scheme gives invalid. The right scheme with an
        // unmatched link gives not-found.
        return when (inputDeepLinkUri?.scheme) {
            DEEP_LINK_SCHEME -> {
                destinationFor(
                    stripQuery(inputDeepLinkUri),
                    queryBundle(inputDeepLinkUri)
                )
            }
            else -> Destination.getInvalid()
        }
    }

    companion object {
        /**
         * Every link constant below is built from this scheme, so changing it changes them all.
         */
        private const val DEEP_LINK_SCHEME: String = "mlitp"
        private const val DEEP_LINK_HOME: String = "$DEEP_LINK_SCHEME://home"
        private const val DEEP_LINK_SCAN: String = "$DEEP_LINK_SCHEME://scan"
        private const val DEEP_LINK_POS: String = "$DEEP_LINK_SCHEME://pos"
        private const val DEEP_LINK_SETTINGS: String = "$DEEP_LINK_SCHEME://settings"
        private const val DEEP_LINK_FESTIVALS: String = "$DEEP_LINK_SCHEME://festivals"
        private const val DEEP_LINK_CONTACT_US: String = "$DEEP_LINK_SCHEME://contact_us"
        private const val DEEP_LINK_RESULTS: String = "$DEEP_LINK_SCHEME://results"
        private const val DEEP_LINK_LOTTERY_CLUB: String = "$DEEP_LINK_SCHEME://lottery_club"
        private const val DEEP_LINK_BRAND_PAGE: String = "$DEEP_LINK_SCHEME://brand"
    }
}
