/*
 * Same pattern for a RealmResults query. It emits the live results and listens for changes only
 * while active. On activation it emits again to cover changes missed while inactive.
 */
package app.cache.base

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

class RealmResultsLiveData<T : RealmModel>(
    private val results: RealmResults<T>
) : LiveData<RealmResults<T>>() {

    private val listener = RealmChangeListener<RealmResults<T>> { updated ->
        value = updated
    }

    init {
        value = results
    }

    override fun onActive() {
        results.addChangeListener(listener)
        value = results
        super.onActive()
    }

    override fun onInactive() {
        super.onInactive()
        results.removeChangeListener(listener)
    }
}
