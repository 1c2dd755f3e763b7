/*
 * Wraps the lifecycle map and switchMap functions and builds combined LiveData from several
 * sources. Each zip variant keeps the latest value of every source in local variables that its
 * lambdas capture. observeSource stores each incoming value, and setCallback supplies the rule
 * that turns the stored values into a result. combineKeyedSources does the same for a list of
 * keys, collecting one value per key in a map. Until every source holds a non-null value, the
 * callback yields null instead of calling the zipper.
 */
package be.pelvitra.application.opening

import androidx.lifecycle.LiveData
import androidx.lifecycle.map as lifecycleMap
import androidx.lifecycle.switchMap as lifecycleSwitchMap

/**
 * The aliased imports let these same-named functions delegate to the lifecycle versions instead of
 * resolving to themselves.
 */
fun <S, R> LiveData<S>.map(transformation: (input: S) -> R): LiveData<R> {
    return lifecycleMap(transformation)
}

fun <S, R> LiveData<S>.switchMap(transformation: (input: S) -> LiveData<R>): LiveData<R> {
    return lifecycleSwitchMap(transformation)
}

fun <A, B, R> zip(
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    zipper: (A, B) -> R
): LiveData<R> {

    return CallbackMediatorLiveData<R>().apply {
        var valueA: A? = null
        var valueB: B? = null

        setCallback {
            val nonNullA = valueA
            val nonNullB = valueB

            // Worked case: sourceA has sent 3 and sourceB has sent nothing yet. valueB is still
            // null, so the callback yields null. Once sourceB sends 4, zipper(3, 4) runs. A later
            // null from either source is stored as well, which turns the result back to null.
            if (nonNullA != null && nonNullB != null) {
                zipper(nonNullA, nonNullB)
            } else {
                null
            }
        }

        observeSource(sourceA) { a -> valueA = a }
        observeSource(sourceB) { b -> valueB = b }
    }
}

fun <A, B, C, R> zip(
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    zipper: (A, B, C) -> R
): LiveData<R> {

    return CallbackMediatorLiveData<R>().apply {
        var valueA: A? = null
        var valueB: B? = null
        var valueC: C? = null

        setCallback {
            val nonNullA = valueA
            val nonNullB = valueB
            val nonNullC = valueC

            if (nonNullA != null && nonNullB != null && nonNullC != null) {
                zipper(nonNullA, nonNullB, nonNullC)
            } else {
                null
            }
        }

        observeSource(sourceA) { a -> valueA = a }
        observeSource(sourceB) { b -> valueB = b }
        observeSource(sourceC) { c -> valueC = c }
    }
}

fun <A, B, C, D, R> zip(
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    sourceD: LiveData<D>,
    zipper: (A, B, C, D) -> R
): LiveData<R> {

    return CallbackMediatorLiveData<R>().apply {
        var valueA: A? = null
        var valueB: B? = null
        var valueC: C? = null
        var valueD: D? = null

        setCallback {
            val nonNullA = valueA
            val nonNullB = valueB
            val nonNullC = valueC
            val nonNullD = valueD

            if (nonNullA != null && nonNullB != null && nonNullC != null && nonNullD != null) {
                zipper(nonNullA, nonNullB, nonNullC, nonNullD)
            } else {
                null
            }
        }

        observeSource(sourceA) { a -> valueA = a }
        observeSource(sourceB) { b -> valueB = b }
        observeSource(sourceC) { c -> valueC = c }
        observeSource(sourceD) { d -> valueD = d }
    }
}

fun <K, S, R> combineKeyedSources(
    keys: List<K>,
    source: (K) -> LiveData<S>,
    zipper: (Map<K, S>) -> R
): LiveData<R> {

    return CallbackMediatorLiveData<R>().apply {
        val values = mutableMapOf<K, S>()

        setCallback {
            // Entries are only ever added for non-null values and never removed, so the size
            // reaches keys.size once each key has delivered. With an empty key list, 0 == 0 holds
            // from the start. The zipper receives the live mutable map, which later values
            // overwrite.
            if (values.size == keys.size) {
                zipper(values)
            } else {
                null
            }
        }

        keys.forEach { key ->
            observeSource(source(key)) { value ->
                if (value != null) {
                    values[key] = value
                }
            }
        }
    }
}
