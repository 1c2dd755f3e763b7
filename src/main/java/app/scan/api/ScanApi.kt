/*
 * Retrofit POST endpoints for ticket inquiry: one sends a TicketInquiryRequest to the versioned
 * base path, and the other sends a TicketBoardDataRequest to its boarddata subpath; both return
 * LiveData of ApiResponse.
 */
package app.scan.api

import androidx.lifecycle.LiveData
import be.pelvitra.applicationservice.scan.model.BoardDataModel
import be.pelvitra.applicationservice.scan.model.TicketBoardDataRequest
import be.pelvitra.applicationservice.scan.model.TicketInquiryModel
import be.pelvitra.applicationservice.scan.model.TicketInquiryRequest
import be.pelvitra.service.base.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ScanApi {

    @POST("lonalo/ticketinquiry/1.2.0/")
    fun inquireTicket(@Body request: TicketInquiryRequest): LiveData<ApiResponse<TicketInquiryModel>>

    @POST("lonalo/ticketinquiry/1.2.0/boarddata")
    fun getBoardData(@Body request: TicketBoardDataRequest): LiveData<ApiResponse<BoardDataModel>>

}
