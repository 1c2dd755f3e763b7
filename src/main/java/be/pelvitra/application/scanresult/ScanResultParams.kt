/*
 * Holds the data for one scan-result screen: the scanned ticket's draw type, status, amount and
 * optional board, inquiry and draw details, plus the page model and an optional ticket. Both
 * classes are Serializable, so the whole set can travel in a Bundle.
 */
package be.pelvitra.application.scanresult

import app.historic.model.DetailedDrawModel
import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.scan.Ticket
import be.pelvitra.applicationservice.scan.model.BoardDataModel
import be.pelvitra.applicationservice.scan.model.ScanResultPageModel
import be.pelvitra.applicationservice.scan.model.TicketInquiryModel
import java.io.Serializable

data class ScanResultParams(
    val scannedTicket: ScannedTicket,
    val scanResultPageModel: ScanResultPageModel,
    val ticket: Ticket?
) : Serializable {

    data class ScannedTicket(
        val drawType: DrawType,
        val scanStatus: ScanStatus,
        val amount: Long,
        val boardData: BoardDataModel?,
        val ticketInquiryModel: TicketInquiryModel?,
        val detailedDrawModel: DetailedDrawModel?
    ) : Serializable
}
