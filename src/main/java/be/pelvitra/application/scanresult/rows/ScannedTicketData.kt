/*
 * Model behind a ResultRow. expandedState and hasLine are mutable so the row's state can change in
 * place. A null boardDataModel marks the scan as missing, and a null winningAmount gives a null
 * label when the scan is claimable.
 */
package be.pelvitra.application.scanresult.rows

import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.scanresult.ScanStatus
import be.pelvitra.applicationservice.scan.model.BoardDataModel
import be.pelvitra.service.base.model.Status
import app.historic.model.DetailedDrawModel

data class ScannedTicketData(
    val status: Status?,
    val scannedOn: Long,
    var expandedState: Boolean,
    val ticketNumber: String,
    val sequenceNumber: Int,
    val drawType: DrawType,
    var hasLine: Boolean,
    val winningAmount: Long?,
    val drawDetails: DetailedDrawModel?,
    val boardDataModel: BoardDataModel?,
    val scanStatus: ScanStatus?
)
