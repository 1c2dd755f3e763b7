/*
 * Inserts two cache entries into the test Realm, one 31 days old and one 29 days old. It then runs
 * CacheCleanWork once on a repository over that Realm and checks that only the newer entry is
 * left.
 */
package be.pelvitra.applicationservice.workmanager;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.cache.RealmTestBase;
import app.cache.base.CacheEntry;
import app.cache.realm.RepositoryFactory;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * RealmTestBase provides the Realm and the configuration that the repository is built on.
 */
public class CacheCleanWorkTest extends RealmTestBase {

    @Test
    public void removesEntriesOlderThanThirtyDaysAndKeepsNewerOnes() throws Exception {
        long now = System.currentTimeMillis();
        getRealm().executeTransaction(r -> {
            // The two ages fall on either side of 30 days, so the result shows which side of the
            // limit is removed.
            r.insert(new CacheEntry("old", new byte[]{1}, now - TimeUnit.DAYS.toMillis(31)));
            r.insert(new CacheEntry("recent", new byte[]{2}, now - TimeUnit.DAYS.toMillis(29)));
        });
        // The worker as TargetWorkerFactory builds it, with WorkManager's parameters for one run.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // The repository works on the same Realm that the test reads from afterwards.
        CacheCleanWork worker = new CacheCleanWork(RuntimeEnvironment.getApplication(), params,
                RepositoryFactory.newInstance(getRealm(), new Gson(), getConfig()));

        // Because the parameters use the Runnable::run executor, the work runs on this thread and
        // get() returns its result.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get());
        List<String> left = new ArrayList<>();
        for (CacheEntry e : getRealm().where(CacheEntry.class).findAll()) left.add(e.getId());
        // Only the entry that is 29 days old remains.
        assertEquals(Collections.singletonList("recent"), left);
    }
}
