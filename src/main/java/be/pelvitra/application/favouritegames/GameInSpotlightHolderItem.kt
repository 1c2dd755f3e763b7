package be.pelvitra.application.favouritegames

import be.pelvitra.application.opening.parseColorOrDefault
import app.base.model.Game

/**This Holder Item controls the position from what place the spotlight games should leave the highlight position
 * holds data*/
class GameInSpotlightHolderItem(
    view_Type: Int,
    hasFullWidth: Boolean,
    val gameData: Game?,
    val spotlightGame: DrawInfo?,
    val gameInSpotlightTxt: String,
    val disclaimer: String,
    val doneTxt: String,
    var isShowingGame: Boolean = false,
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false
) : ListItem(view_Type, hasFullWidth, 4) {

    /**
     * Returns "" when gameData or the field is null.
     */
    val gameName: String
        get() = gameData?.largeBackgroundImage ?: ""

    val subtitle: String
        get() = gameData?.colorfulLogoUrl ?: ""

    /**
     * A null gameData or missing colour yields whatever default parseColorOrDefault returns.
     */
    val gameIconRes: Int
        get() = parseColorOrDefault(gameData?.textColorHex)
}
