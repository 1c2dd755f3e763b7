// Stand-in for io.realm.Realm (Realm Java, whose native core does not load under Robolectric): objects are kept
// in the process and saved to the configured file in the app's files folder; transactions, queries, listeners.
package io.realm;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {

    static Context applicationContext;

    /** Async transactions run one after another on one background thread, as writes in Realm are serial. */
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RealmAsync");
        t.setDaemon(true);
        return t;
    });

    final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    /**
     * Each call builds a new Realm object over the shared store, unlike Realm Java, which hands
     * back the calling thread's cached, reference-counted instance.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration, RealmStore.open(configuration));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void insert(RealmModel object) {
        checkOpen();
        store.insert((RealmObject) object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.insert((RealmObject) object, true);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, RealmObject> done = new IdentityHashMap<>();
        for (E e : realmObjects) {
            copies.add((E) RealmStore.copyOut((RealmObject) e, done));
        }
        return copies;
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        store.beginWrite();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.cancelWrite();
            throw e;
        }
        store.commitWrite();
    }

    /**
     * Nothing is returned here, where Realm Java returns a RealmAsyncTask, and a failed
     * transaction is only logged.
     */
    public void executeTransactionAsync(Transaction transaction) {
        checkOpen();
        RealmConfiguration config = configuration;
        ASYNC.execute(() -> {
            try (Realm bgRealm = getInstance(config)) {
                bgRealm.executeTransaction(transaction);
            } catch (Throwable e) {
                Log.e("Realm", "Async transaction failed", e);
            }
        });
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            store.release(this);
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
