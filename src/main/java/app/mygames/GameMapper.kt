/*
 * Converts between the Realm Draw entity and the Game model in both directions. The public
 * fromRealm and toRealm delegate to private helpers that copy field by field. MyGamesManager uses
 * them to store and read saved games.
 */
package app.mygames

import app.base.model.Game
import app.db.model.Draw

fun fromRealm(game: Draw): Game{
    return mapRealmToGame(game)
}

fun toRealm(game: Game): Draw{
    return mapGameToRealm(game)
}

private fun mapRealmToGame(game: Draw): Game {
    // The arguments are positional, so their order must match the Game constructor's parameter
    // order. Reordering either side swaps same-typed fields without any error.
    return Game(
            game.drawId,
            game.title,
            game.logo,
            game.colorfulLogoUrl,
            game.featured,
            game.bannerRedirectUrl,
            game.backgroundColorHex,
            game.textColorHex,
            game.category,
            game.fallbackText,
            game.smallBackgroundImage,
            game.largeBackgroundImage,
            game.topText,
            game.bottomText,
            game.specialText,
            game.priority,
            game.analyticsName)
}

private fun mapGameToRealm(game: Game): Draw{
    // Named arguments fix each target. Draw.featured is filled from isJackpotVisible and
    // Draw.priority from jackpot.
    return Draw(
            drawId = game.drawId,
            backgroundColorHex = game.backgroundColorHex,
            textColorHex = game.textColorHex,
            title = game.title,
            bannerRedirectUrl = game.bannerRedirectUrl,
            featured = game.isJackpotVisible,
            logo = game.logo,
            colorfulLogoUrl = game.colorfulLogoUrl,
            category = game.category,
            fallbackText = game.fallbackText,
            smallBackgroundImage = game.smallBackgroundImage,
            largeBackgroundImage = game.largeBackgroundImage,
            topText = game.topText,
            bottomText = game.bottomText,
            specialText = game.specialText,
            priority = game.jackpot,
            analyticsName = game.analyticsName)
}
