/*
 * Checks two things about application start under the host runner. First, the injection component
 * is built and exactly one cache-clean request stays live in WorkManager. Second, the launcher
 * intent resolves to the splash screen, which lays out its container, stays open and is attached
 * to a window.
 */
package be.pelvitra.application.mvvm.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.splash.SplashActivity;
import be.pelvitra.applicationservice.workmanager.CacheCleanWork;
import be.pelvitra.host.HostRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class AppStartTest {

    @Test
    public void startBuildsTheComponentAndQueuesTheCacheClean() throws Exception {
        LottoApplication app = (LottoApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.androidInjector());
        assertNotNull(app.getInjectorComponent());
        // The work is looked up by the worker's class name used as tag; get() blocks on the future
        // WorkManager returns.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(CacheCleanWork.class.getName()).get();
        // An earlier start's request is cancelled; this start's one is the only live one.
        assertEquals(1, work.stream().filter(info -> info.getState() != WorkInfo.State.CANCELLED).count());
    }

    @Test
    public void launcherShowsTheSplashScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving through the package manager checks the manifest's launcher entry, not just
        // that the splash activity can be built.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcher);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // window and finishing checks read a shown screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_activity_container));
        assertFalse(splash.isFinishing());
        assertTrue(splash.getWindow().getDecorView().isAttachedToWindow());
    }
}
