/*
 * Maps ticket numbers onto ScanApi request bodies and wraps each call in a NetworkBoundResource
 * built without a dao or a type token. Each request body is built inside createCall from the
 * arguments that the anonymous object captures.
 */
package app.scan.api

import androidx.lifecycle.LiveData
import app.di.NetworkBoundResource
import be.pelvitra.applicationservice.scan.model.BoardDataModel
import be.pelvitra.applicationservice.scan.model.TicketBoardDataRequest
import be.pelvitra.applicationservice.scan.model.TicketInquiryModel
import be.pelvitra.applicationservice.scan.model.TicketInquiryRequest
import be.pelvitra.service.base.model.ApiResponse
import be.pelvitra.service.base.model.Resource
import javax.inject.Inject

class ScanRepositoryImpl @Inject constructor(private val api: ScanApi) : ScanRepository {

    override fun getTicketInfo(ticketNumber: String, lotteryClubCardNumber: String?, deviceId: String): LiveData<Resource<TicketInquiryModel>> {
        return object : NetworkBoundResource<TicketInquiryModel>() {
            override fun createCall(): LiveData<ApiResponse<TicketInquiryModel>> {
                // The device id is only sent together with a lottery club card number
                val deviceValue = if (!lotteryClubCardNumber.isNullOrBlank()) deviceId else null

                // The card number itself passes through unchanged, so a blank "  " is still sent
                // while deviceId becomes null; with the card "123", both values are sent.
                return api.inquireTicket(
                    request = TicketInquiryRequest(
                        ticketSerialNumber = ticketNumber,
                        lotteryClubCardNumber = lotteryClubCardNumber,
                        deviceId = deviceValue
                    )
                )
            }
        }.asLiveData()
    }

    /**
     * Board data is requested with the serial number alone; no card number or device id goes into
     * this request.
     */
    override fun getBoardData(ticketNumber: String): LiveData<Resource<BoardDataModel>> {
        return object : NetworkBoundResource<BoardDataModel>() {
            override fun createCall(): LiveData<ApiResponse<BoardDataModel>> {
                return api.getBoardData(
                    request = TicketBoardDataRequest(
                        ticketSerialNumber = ticketNumber
                    )
                )
            }
        }.asLiveData()
    }

}
