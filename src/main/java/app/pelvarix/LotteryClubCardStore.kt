/*
 * Holds one optional lottery club card, exposed as LiveData, where updateCard defaults to setCard.
 */
package app.pelvarix

import androidx.lifecycle.LiveData

interface LotteryClubCardStore{
    val card: LiveData<LotteryClubCard?>
    fun setCard(card: LotteryClubCard?)
    fun updateCard(card: LotteryClubCard?) = setCard(card)
}
