/*
 * Stores one draw's display data as a Realm object; drawId has no primary-key annotation, so Realm
 * does not enforce its uniqueness.
 */
package app.db.model

import io.realm.RealmObject

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor Realm requires.
 */
open class Draw(
    var drawId: String = "",
    var title: String = "",
    var logo: String = "",
    var colorfulLogoUrl: String = "",
    var featured: Boolean = false,
    var bannerRedirectUrl: String = "",
    var backgroundColorHex: String = "",
    var textColorHex: String = "",
    var category: String = "",
    var fallbackText: String = "",
    var smallBackgroundImage: String = "",
    var largeBackgroundImage: String = "",
    var topText: String = "",
    var bottomText: String = "",
    var specialText: String = "",
    var priority: Int = 0,
    var analyticsName: String = ""
) : RealmObject() {
    companion object {}
}
