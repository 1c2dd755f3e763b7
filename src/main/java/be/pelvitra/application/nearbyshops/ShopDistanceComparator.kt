package be.pelvitra.application.nearbyshops

/**
 * Orders shops by ascending precomputed distance, nearest first.
 */
object ShopDistanceComparator : Comparator<ShopOrdered> {
    override fun compare(o1: ShopOrdered, o2: ShopOrdered): Int {
        return o1.distance.compareTo(o2.distance)
    }
}
