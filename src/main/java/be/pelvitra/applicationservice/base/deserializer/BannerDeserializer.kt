/*
 * Maps one CMS item to a BallonenBanner by passing six values by position in constructor order:
 * redirect URL, logo, background image, jackpot amount, top text and special adjective.
 */
package be.pelvitra.applicationservice.base.deserializer

import app.base.model.BallonenBanner
import com.google.gson.JsonObject

class BannerDeserializer : AbstractCMSDeserializer.ItemDeserializer<BallonenBanner>() {
    override fun deserializeItem(key: String, itemElementsJson: JsonObject): BallonenBanner {

        return BallonenBanner(
            readString(itemElementsJson, "banner_redirect_url"),
            readUrl(itemElementsJson, "logo"),
            readUrl(itemElementsJson, "background_image"),
            readInt(itemElementsJson, "jackpot_amount"),
            readString(itemElementsJson, "top_text"),
            readString(itemElementsJson, "special_adjective")
        )
    }
}
