/*
 * Contract for loading the results page and a single draw result as LiveData of Resource, keyed by
 * language and a draw id.
 */
package app.results.api

import androidx.lifecycle.LiveData
import be.pelvitra.applicationservice.results.model.ResultsPageModel
import be.pelvitra.applicationservice.results.model.ResultsPageModel.ResultPage
import be.pelvitra.service.base.model.Resource

interface ResultsRepository {
    fun getResultPage(language:String?) :LiveData<Resource<ResultsPageModel>>
    fun getDrawResult(drawId:String,language: String?) : LiveData<Resource<ResultPage>>
}
