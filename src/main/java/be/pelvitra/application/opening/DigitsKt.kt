package be.pelvitra.application.opening

/**
 * Returns the most significant digit first: 305 gives [3, 0, 5]. Zero and negative values give an
 * empty list.
 */
fun Int.toDigits(): List<Int> {
    val digits = mutableListOf<Int>()
    var value = this
    while (value > 0) {
        digits.add(0, value % 10)  // add as head, because we calculate digits from end
        value /= 10
    }
    return digits
}
