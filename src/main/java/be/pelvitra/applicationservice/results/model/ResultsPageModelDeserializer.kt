/*
 * Builds the full ResultsPageModel from the result_items list, turning each entry into a
 * ResultPage with one ResultPageItemDeserializer that shares the response's modular content.
 */
package be.pelvitra.applicationservice.results.model

import be.pelvitra.applicationservice.base.deserializer.AbstractCMSDeserializer

import com.google.gson.JsonObject

class ResultsPageModelDeserializer : AbstractCMSDeserializer<ResultsPageModel>() {

    override fun deserializeItem(json: JsonObject, itemElementsJson: JsonObject): ResultsPageModel {
        val modularContentJson = getModularContent(json)
        val list = deserializeList(json,"result_items", ResultPageItemDeserializer(modularContentJson))
        return ResultsPageModel(list)
    }

    companion object

}
