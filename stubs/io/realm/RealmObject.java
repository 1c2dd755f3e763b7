// Stand-in for io.realm.RealmObject (Realm Java): base of the stored model classes; object change listeners.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object, null while unmanaged. */
    transient RealmStore store;
    transient boolean deleted;

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        RealmObject o = (RealmObject) object;
        if (o.store == null) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside Realm)");
        }
        o.store.addListener(null, o, listener, () -> RealmStore.fingerprint(o));
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
        RealmObject o = (RealmObject) object;
        if (o.store != null) {
            o.store.removeListener(o, listener);
        }
    }
}
