/*
 * Adapts a Kotlin lambda to the androidx Function interface by forwarding apply to it.
 */
package be.pelvitra.application.opening

import androidx.arch.core.util.Function

internal class MapFunction<I, O>(private val transformation: (I) -> O) : Function<I, O> {
    override fun apply(input: I): O {
        return transformation(input)
    }
}
