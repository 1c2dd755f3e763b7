/*
 * Parses ticket codes and server statuses. A code split by semicolons needs exactly four fields:
 * the first names the game and the first three together form the lookup key. Statuses are matched
 * whatever their case or padding, and unknown ones become UNKNOWN.
 */
package be.pelvitra.application.scan

import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.scanresult.ScanStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ScannedCodeTest {

    @Test
    fun ticketCodeNamesItsGameByProductNumber() {
        val ticket = Ticket.parse("0123;4567;12;890")!!
        assertEquals(DrawType.Lotto6, DrawType.fromCode(ticket.getProductNumber()))
        // The lookup key joins the first three fields and leaves out the fourth, giving
        // "0123456712".
        assertEquals("01234567" + "12", ticket.toLookupKey())
    }

    @Test
    fun codeWithoutFourFieldsIsRejected() {
        // Three fields, or an empty string, give null instead of a ticket.
        assertNull(Ticket.parse("0123;4567;12"))
        assertNull(Ticket.parse(""))
    }

    @Test
    fun serverStatusIsReadWhateverItsCaseAndUnknownOtherwise() {
        // Surrounding spaces and lower case still match WINNER_CASH.
        assertEquals(ScanStatus.WINNER_CASH, parseStatus(" winner_cash "))
        assertEquals(ScanStatus.UNKNOWN, parseStatus("paid_somewhere_else"))
    }
}
