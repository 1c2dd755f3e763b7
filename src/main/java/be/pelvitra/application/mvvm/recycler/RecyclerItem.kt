package be.pelvitra.application.mvvm.recycler

/**
 * A row model; its view type is the layout id that the adapters inflate for it.
 */
interface RecyclerItem {
    fun getViewType(): Int
}
