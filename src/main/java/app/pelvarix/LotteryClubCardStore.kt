package app.pelvarix

import androidx.lifecycle.LiveData

interface LotteryClubCardStore{
    val card: LiveData<UserCard?>
    /**
     * Passing null removes the stored card; observers of card see the change.
     */
    fun setCard(card: UserCard?)
}
