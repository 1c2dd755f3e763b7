/*
 * Checks what LocalStoreFactory's repository writes to the encrypted Realm. A saved ticket comes
 * back with every field from a newly opened Realm, and a draw group saved again replaces the first
 * one with its new draw order. Reads go through observeAll and await because results arrive as
 * LiveData.
 */
package app.cache

import app.cache.query.LocalStoreFactory
import app.db.model.Draw
import app.db.model.DrawGroup
import app.db.model.Ticket
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Test

class RealmQueryRepositoryTest : RealmTestBase() {

    @Test
    fun ticketSavedIsFoundAfterTheRealmIsReopened() {
        val repository = LocalStoreFactory.newInstance(realm)
        val draws = RealmList<Long>().apply { add(1_700_000_000_000L); add(1_700_600_000_000L) }
        repository.save(Ticket("0123456789", "hash", "LOTTO", 1_699_000_000_000L, draws))
        // Waiting for the ticket before closing makes sure the write has landed.
        await({ repository.observeAll(Ticket::class.java) }) { !it.isNullOrEmpty() }
        // Closing every open instance means the reread cannot come from the instance that wrote.
        closeRealm()

        val reopened = LocalStoreFactory.newInstance(open())
        val ticket = await({ reopened.observeAll(Ticket::class.java) { it.equalTo("number", "0123456789") } }) {
            !it.isNullOrEmpty()
        }!!.single()
        assertEquals("LOTTO", ticket.drawId)
        assertEquals(1_699_000_000_000L, ticket.scanDate)
        assertEquals(listOf(1_700_000_000_000L, 1_700_600_000_000L), ticket.draws)
    }

    @Test
    fun favouriteOrderSavedAgainIsReadBackInTheNewOrder() {
        val repository = LocalStoreFactory.newInstance(realm)
        fun save(vararg ids: String) =
            repository.save(DrawGroup("myGames", RealmList<Draw>().apply { ids.forEach { add(Draw(drawId = it)) } }))
        fun saved(firstId: String) = await({ repository.observeAll(DrawGroup::class.java) }) {
            // The wait continues until the first group's first draw matches, because the old order
            // can still be read before the second save lands.
            it?.firstOrNull()?.draws?.firstOrNull()?.drawId == firstId
        }!!.map { group -> group.draws!!.map { it.drawId } }

        save("LOTTO", "EUROMILLIONS", "JOKER")
        assertEquals(listOf(listOf("LOTTO", "EUROMILLIONS", "JOKER")), saved("LOTTO"))
        save("JOKER", "LOTTO", "EUROMILLIONS")
        assertEquals(listOf(listOf("JOKER", "LOTTO", "EUROMILLIONS")), saved("JOKER"))
    }
}
