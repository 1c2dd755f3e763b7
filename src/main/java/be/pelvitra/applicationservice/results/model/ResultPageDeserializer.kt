/*
 * Turns one CMS item into a single ResultPage by pulling the response's modular content and
 * handing the item's elements to ResultPageItemDeserializer.
 */
package be.pelvitra.applicationservice.results.model

import be.pelvitra.applicationservice.base.deserializer.AbstractCMSDeserializer

import com.google.gson.JsonObject

class ResultPageDeserializer : AbstractCMSDeserializer<ResultsPageModel.ResultPage>(){

    override fun deserializeItem(json: JsonObject, itemElementsJson: JsonObject): ResultsPageModel.ResultPage {
        val modularContentJson = getModularContent(json)
        // The key argument is never read by ResultPageItemDeserializer, so any value works.
        return ResultPageItemDeserializer(modularContentJson).deserializeItem("", itemElementsJson)
    }
}
