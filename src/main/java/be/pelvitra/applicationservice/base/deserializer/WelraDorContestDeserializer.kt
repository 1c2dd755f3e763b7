/*
 * Builds the contest from the item's elements, with partners and gifts read as linked items from
 * the page's modular content.
 */
package be.pelvitra.applicationservice.base.deserializer

import app.welrador.contest.WelraDorContest
import com.google.gson.JsonObject

class WelraDorContestDeserializer : AbstractCMSDeserializer<WelraDorContest>() {

    /**
     * The linked partners fill the advantages field. A missing partners or gifts element gives an
     * empty list rather than an error.
     */
    override fun deserializeItem(json: JsonObject, itemElementsJson: JsonObject): WelraDorContest =
        WelraDorContest(
            image = readUrl(itemElementsJson, "contest_image"),
            title = readString(itemElementsJson, "contest_title"),
            text = readString(itemElementsJson, "contest_text"),
            url = readString(itemElementsJson, "contest_url"),
            moreInfoUrl = readString(itemElementsJson, "more_info_url"),
            date = readDate(itemElementsJson, "contest_end_date", true),
            advantages = deserializeList(json, "partners", PartnerDeserializer()),
            gifts = deserializeList(json, "gifts", GiftDeserializer())
        )
}
