/*
 * Contract for looking up a ticket's inquiry data and its board data by ticket number; the card
 * number is optional, and the device id is required.
 */
package app.scan.api

import androidx.lifecycle.LiveData
import be.pelvitra.applicationservice.scan.model.BoardDataModel
import be.pelvitra.applicationservice.scan.model.TicketInquiryModel
import be.pelvitra.service.base.model.Resource

interface ScanRepository {

    fun getTicketInfo(ticketNumber: String, lotteryClubCardNumber: String?, deviceId: String): LiveData<Resource<TicketInquiryModel>>
    fun getBoardData(ticketNumber: String): LiveData<Resource<BoardDataModel>>
}
