/*
 * Copies the elements of any Iterable into a new RealmList, in iteration order.
 */
package app.cache.util

import io.realm.RealmList

fun <T> Iterable<T>.toRealmList(): RealmList<T> = RealmList<T>().also { list -> forEach { list.add(it) } }
