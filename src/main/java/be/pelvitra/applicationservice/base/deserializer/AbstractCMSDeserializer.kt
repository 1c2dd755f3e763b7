package be.pelvitra.applicationservice.base.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads one content page: {"item": {"elements": {...}}, "modular_content": {codename: {"elements": {...}}}}.
 * An element that links other items lists their codenames in its "value" array; each is read from
 * modular_content by an ItemDeserializer.
 */
abstract class AbstractCMSDeserializer<T> : AbstractCMSDeserializer2(), JsonDeserializer<T> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val root = json.asJsonObject
        return deserializeItem(root, root.getAsJsonObject("item").getAsJsonObject("elements"))
    }

    abstract fun deserializeItem(json: JsonObject, itemElementsJson: JsonObject): T

    protected fun getModularContent(json: JsonObject): JsonObject =
        json.getAsJsonObject("modular_content") ?: JsonObject()

    /** The items linked from the page's element key, in their order. */
    protected fun <I> deserializeList(json: JsonObject, key: String, deserializer: ItemDeserializer<out I>): List<I> =
        linkedItems(json.getAsJsonObject("item").getAsJsonObject("elements"), key, getModularContent(json), deserializer)

    abstract class ItemDeserializer<T> : AbstractCMSDeserializer2() {
        abstract fun deserializeItem(key: String, itemElementsJson: JsonObject): T
    }

    /** An item reader that follows links of its own into the page's modular content. */
    abstract class ModularContentDeserializer<T>(private val modularContentJson: JsonObject) : ItemDeserializer<T>() {
        protected fun <I> deserializeFirst(json: JsonObject, key: String, deserializer: ItemDeserializer<out I>): I? =
            linkedItems(json, key, modularContentJson, deserializer).firstOrNull()
    }

    companion object {
        private fun <I> linkedItems(elements: JsonObject?, key: String, modularContent: JsonObject,
                                    deserializer: ItemDeserializer<out I>): List<I> {
            val codenames = elements?.getAsJsonObject(key)?.getAsJsonArray("value") ?: return emptyList()
            return codenames.mapNotNull { codename ->
                modularContent.getAsJsonObject(codename.asString)?.getAsJsonObject("elements")
                    ?.let { deserializer.deserializeItem(codename.asString, it) }
            }
        }
    }
}
