package be.pelvitra.application.opening

/**
 * Pairs each store status with the text key of its label.
 */
enum class StoreStatus(val labelKey: String) {
    NO_INFO(labelKey = "Common.pos_missing_info"),
    OPEN(labelKey = "Common.list_store_open"),
    CLOSED(labelKey = "Common.list_store_closed")
}
