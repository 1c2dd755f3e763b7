/*
 * Turns a CMS item's JSON into a HomePageModel. deserializeItem reads list fields from json
 * through helper deserializers. It reads scalar fields from itemElementsJson with helpers
 * inherited from AbstractCMSDeserializer. Carousel banners and spotlight games are checked against
 * the current clock, so the same JSON can yield fewer entries when parsed later.
 */
package be.pelvitra.applicationservice.home

import be.pelvitra.applicationservice.base.deserializer.AbstractCMSDeserializer
import be.pelvitra.applicationservice.base.deserializer.BalloonBannerDeserializer
import be.pelvitra.applicationservice.base.deserializer.BannerDeserializer
import be.pelvitra.applicationservice.base.deserializer.GameDeserializer
import com.google.gson.JsonObject

class HomePageDeserializer : AbstractCMSDeserializer<HomePageModel>() {

    /**
     * These helper deserializers are created once per instance and reused on every deserializeItem
     * call.
     */
    private val carouselBannerDeserializer = BalloonBannerDeserializer()
    private val specialBalloonDeserializer = BannerDeserializer()
    private val gameDeserializer = GameDeserializer()

    override fun deserializeItem(json: JsonObject, itemElementsJson: JsonObject): HomePageModel {

        val carouselBanners = deserializeList(
            json,
            CAROUSEL_BANNERS,
            carouselBannerDeserializer
        )
        // Keep only banners that have not been unpublished yet
        val currentCarouselBanners = carouselBanners.filter {
            // The comparison is strict. An unpublishDate one second in the past drops the banner,
            // and a date equal to the current millisecond also drops it.
            it.unpublishDate == null || it.unpublishDate!!.time > System.currentTimeMillis()
        }

        // The same game deserializer parses the favourite, all and spotlight lists. Only the
        // spotlight list is date-filtered.
        val favouriteGames = deserializeList(
            json,
            DEFAULT_FAVORITE_GAMES,
            gameDeserializer
        )
        val allGames = deserializeList(
            json,
            ALL_GAMES,
            gameDeserializer
        )
        val gameInSpotlight = deserializeList(
            json,
            GAME_IN_SPOTLIGHT_HOLDER,
            gameDeserializer
        ).filter {
            // Same rule as the carousel filter: no unpublish date, or a date later than now, keeps
            // the game.
            it.unpublishDate == null || it.unpublishDate!!.time > System.currentTimeMillis()
        }

        // Scalar fields come from itemElementsJson, while the lists above come from json.
        val playNowRedirectUrl = readString(itemElementsJson, PLAY_NOW_BUTTON_REDIRECT_URL)
        val favouriteGameComponentTitle =
            readString(itemElementsJson, FAVORITE_GAMES_COMPONENT_TITLE)
        val addGameTitle = readString(itemElementsJson, ADD_GAME_TITLE)

        // Only the first parsed banner is kept; an empty list gives null.
        val specialBalloonBanner = deserializeList(
            json,
            SPECIAL_BALLOON_BANNER,
            specialBalloonDeserializer
        ).firstOrNull()

        val jackpotRecord = readInt(itemElementsJson, RECORD_JACKPOT)

        return HomePageModel(
            carouselBanners = currentCarouselBanners,
            favouriteGames = favouriteGames,
            specialBalloonBanner = specialBalloonBanner,
            allGames = allGames,
            gameInSpotlight = gameInSpotlight,
            playNowRedirectUrl = playNowRedirectUrl,
            favouriteGameComponentTitle = favouriteGameComponentTitle,
            addGameTitle = addGameTitle,
            jackpotRecord = jackpotRecord
        )
    }

    companion object {
        private const val CAROUSEL_BANNERS = "carousel_banners"
        private const val DEFAULT_FAVORITE_GAMES = "default_favorite_games"
        private const val SPECIAL_BALLOON_BANNER = "special_balloon_banner"
        private const val ALL_GAMES = "all_games"
        private const val GAME_IN_SPOTLIGHT_HOLDER = "game_in_spotlight_holder"

        private const val PLAY_NOW_BUTTON_REDIRECT_URL = "play_now_button_redirect_uri"
        private const val FAVORITE_GAMES_COMPONENT_TITLE = "favorite_games_component_title"
        private const val ADD_GAME_TITLE = "add_game_title"
        private const val RECORD_JACKPOT = "record_jackpot"
    }
}
