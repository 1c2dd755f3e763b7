/*
 * Exposes shop page details and the play-now redirect as LiveData per language.
 */
package app.shop.model

import androidx.lifecycle.LiveData

interface ShopRepository {

    fun getShopDetails(language: String?): LiveData<ShopPageModel?>

    fun getPlayNowRedirect(language: String?): LiveData<PlayNowRedirect>
}
