/*
 * Search criteria given to searchPos. The coordinate fields hold formatted "lat;lng" strings.
 */
package be.pelvitra.application.permission.receipt

data class ShopsRequest(var searchWord: String? = null,
                        var leftCoordinates: String? = null,
                        var rightCoordinates: String? = null,
                        var isOpen : Boolean = false)
