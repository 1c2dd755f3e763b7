/*
 * Groups what one ticket view needs: the draw type, the scanned board data, the detailed draw
 * result, the winning count and amount, and the scan status.
 */
package be.pelvitra.application.app.customviews.ticket

import be.pelvitra.application.draw.bonus.DrawType
import be.pelvitra.application.scanresult.ScanStatus
import be.pelvitra.applicationservice.scan.model.BoardDataModel
import app.historic.model.DetailedDrawModel

class TicketModel(
        val drawType: DrawType,
        val boardData: BoardDataModel?,
        val result: DetailedDrawModel?,
        val winningCount: Int?,
        val winningAmount: Long?,
        val status: ScanStatus?
)
