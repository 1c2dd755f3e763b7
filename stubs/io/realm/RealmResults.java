// Stand-in for io.realm.RealmResults (Realm Java): live results of a query, change listeners, deleteAllFromRealm.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private List<E> rows;
    private long version = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        RealmStore store = query.realm.store;
        // Rows are recomputed as soon as any thread has committed, whereas Realm Java updates a
        // thread's results only when that thread's Realm refreshes.
        if (rows == null || store.inWriteOnThisThread() || version != store.version()) {
            version = store.version();
            rows = query.evaluate();
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.store.addListener(query.realm, this, listener, () -> RealmStore.fingerprint(rows()));
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.store.removeListener(this, listener);
    }

    public boolean deleteAllFromRealm() {
        List<E> current = rows();
        boolean any = !current.isEmpty();
        query.realm.store.delete(current);
        rows = null;
        return any;
    }
}
