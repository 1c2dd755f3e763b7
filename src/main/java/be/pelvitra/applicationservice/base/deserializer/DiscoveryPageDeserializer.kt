/*
 * Builds the discovery page from the item's elements. Its advantages are the items the advantages
 * element links to, read from the page's modular content in link order.
 */
package be.pelvitra.applicationservice.base.deserializer

import app.welrador.discovery.DiscoveryPage
import com.google.gson.JsonObject

class DiscoveryPageDeserializer : AbstractCMSDeserializer<DiscoveryPage>() {

    /**
     * Codenames missing from the modular content are dropped from advantages, and a missing
     * advantages element gives an empty list.
     */
    override fun deserializeItem(json: JsonObject, itemElementsJson: JsonObject): DiscoveryPage =
        DiscoveryPage(
            giftImage = readUrl(itemElementsJson, "gift_image"),
            giftTitle = readString(itemElementsJson, "gift_title"),
            giftSubtitle = readString(itemElementsJson, "gift_subtitle"),
            giftRedirectUrl = readString(itemElementsJson, "gift_redirect_url"),
            moreInfoUrl = readString(itemElementsJson, "more_info_url"),
            memberUrl = readString(itemElementsJson, "member_url"),
            advantages = deserializeList(json, "advantages", AdvantageDeserializer())
        )
}
