/*
 * Serializable holder for the single string returned by the play-now redirect endpoint.
 */
package app.shop.model

import java.io.Serializable

data class PlayNowRedirect(val value: String = ""): Serializable
