/*
 * Repository-facing counterpart of HistoricApi: the same three queries, but results arrive as
 * Resource values instead of raw ApiResponse objects.
 */
package app.historic

import androidx.lifecycle.LiveData
import app.historic.model.DetailedDrawModel
import app.historic.model.DrawSummaryModel
import be.pelvitra.service.base.model.Resource

interface HistoricContract {
    fun getDrawsByDate(language: String, gameId: String, date: String): LiveData<Resource<DetailedDrawModel>>

    fun getLatestDraws(language: String, gameId: String): LiveData<Resource<DetailedDrawModel>>

    fun getDrawSummary(language: String, gameId: String, dateFrom: String, dateTo: String): LiveData<Resource<DrawSummaryModel>>
}
