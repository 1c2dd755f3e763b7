/*
 * Callbacks for a game spotlight card; the view holder here calls only onDoneClicked and
 * onBarcodeClicked.
 */
package be.pelvitra.application.favouritegames

interface GameSpotlightListener{

    fun onInfoClicked()

    fun onBarcodeClicked(barcode: String?)
    fun onShareClicked(barcode: String?)
    fun onGiftSelected(gameItem: GameItem)
    fun onDoneClicked()
    fun onCloseClicked()
    fun onLinkClicked(s: String?)
    fun onDetailsClicked(gameId:String)
}
