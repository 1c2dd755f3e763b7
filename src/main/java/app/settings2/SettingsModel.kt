/*
 * Settings payload: nullable rich texts by key, FAQ URL, game list.
 */
package app.settings2

import app.base.model.Game

data class SettingsModel(
    val settings: Map<String, RichText?>,
    val faqUrl: String,
    val drawGames: List<Game>
) {
    companion object
}
