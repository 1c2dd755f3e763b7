/*
 * Persists a single optional LotteryClubCard as JSON in PreferenceStore and mirrors it in
 * LiveData. On construction, a card found under the same key in the default SharedPreferences is
 * moved into PreferenceStore and the old entry deleted. Otherwise the stored card is loaded. Every
 * later write goes through setCard, so storage and LiveData change together.
 */
package app.pelvarix

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceStore
import com.google.gson.Gson
import javax.inject.Inject

class LotteryClubCardStoreImpl @Inject constructor(
    private val sharedPrefs: PreferenceStore,
    appContext: Context
) : LotteryClubCardStore {
    /**
     * Starts with the migrated or loaded card, and null means no card.
     */
    private val cardLiveData: MutableLiveData<LotteryClubCard?> = MutableLiveData()

    companion object {
        // The same key is used in both the default SharedPreferences and PreferenceStore.
        const val LOTTERY_CLUB_CARD_KEY = "lottery_club_card_key"
    }

    init {
        // Migrate a card stored in the default shared preferences
        val lotteryClubCardLegacy = readLegacyCard(appContext)

        // The legacy entry is removed before setCard writes to PreferenceStore, so a later
        // construction finds no legacy card and takes the load branch.
        if (lotteryClubCardLegacy != null) {
            clearLegacyCard(appContext)
            setCard(lotteryClubCardLegacy)
        } else {
            cardLiveData.value = loadCard()
        }
    }

    override val card: LiveData<LotteryClubCard?>
        get() = cardLiveData

    override fun setCard(card: LotteryClubCard?) {
        if (card == null) {
            // A null card writes null for the key and publishes null, so observers see the card
            // removed.
            sharedPrefs.putString(LOTTERY_CLUB_CARD_KEY, null)
            cardLiveData.value = null
        } else {
            val cardJson = Gson().toJson(card)
            sharedPrefs.putString(LOTTERY_CLUB_CARD_KEY, cardJson)
            cardLiveData.value = card
        }
    }

    private fun clearLegacyCard(context: Context) {
        getPrefs(context).edit().remove(LOTTERY_CLUB_CARD_KEY).apply()
    }

    private fun getPrefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Returns null when parsing fails with IllegalStateException; other exceptions from Gson are
     * not caught.
     */
    private fun parseCard(cardJson: String?): LotteryClubCard? {
        return try {
            Gson().fromJson(cardJson, LotteryClubCard::class.java)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Log.e("WelraDor", "Failed to get read lottery club data!")
            null
        }
    }

    private fun readLegacyCard(context: Context) : LotteryClubCard? {
        return parseCard(getPrefs(context).getString(LOTTERY_CLUB_CARD_KEY, ""))
    }

    private fun loadCard(): LotteryClubCard? {
        return parseCard(sharedPrefs.getString(LOTTERY_CLUB_CARD_KEY))
    }
}
