/*
 * Takes the app through the language pick and tutorial to HomeActivity and checks what home shows
 * around its tabs. It covers the notification prompt from the tutorial's last page, then the scan
 * hint, the scan button switching tabs, a storage alert, and the rating or feedback flow after six
 * scans. Each test sets up its condition, such as storage figures or a scan count, before leaving
 * the tutorial, so home finds it on arrival. touch sends a real down and up through the window,
 * where tap picks a view by its text.
 */
package be.pelvitra.application.app.home;

import static be.pelvitra.application.app.FirstRunTest.pickLanguage;
import static be.pelvitra.host.UserSteps.follow;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import be.appsolution.pelvitra.R;
import be.pelvitra.host.HostRunner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The home screen around its tabs: the tutorial's end, its prompts and the scan button. */
@RunWith(HostRunner.class)
public class HomeTabHostTest {

    /** A finger's tap at the middle of [view]: it reaches whatever takes touches there. */
    private static void touch(Activity activity, View view) {
        // Window coordinates of the view's top left; adding half the size gives the centre, so a
        // 200 by 100 view at (100, 1700) is touched at (200, 1750).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows 50 ms after the down at the same point, so the two events make a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets whatever the tap started run before the test checks its effect.
        settle();
    }

    @Test
    public void theTutorialsLastPageAsksForNotificationsThenShowsWhereToScan() {
        Activity tutorial = follow(pickLanguage());
        ViewPager pager = tutorial.findViewById(R.id.fragment_onboarding_view_pager);
        // Three pages, so index 2 is the last.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        settle();
        // Tapping this text on the last page leaves the tutorial for home, which then asks for
        // permissions.
        tap(tutorial, "Krijg een melding zodra de resultaten er zijn.");
        Activity home = follow(tutorial);
        assertTrue(texts(home).toString(), texts(home).contains("Toestemmingen"));
        tap(home, "Niet nu");
        settle();
        List<String> texts = texts(home);
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Scan je ticket"));
        // The scan hint appears once, and "OK" is the second text after it in screen order.
        assertEquals(texts.toString(), "OK", texts.get(texts.indexOf("Scan je ticket") + 2));
    }

    @Test
    public void theScanButtonOpensTheScanTab() {
        Activity tutorial = follow(pickLanguage());
        tap(tutorial, "Naar de app");
        Activity home = follow(tutorial);
        // Sent at the scan button's centre, so the touch reaches whatever view takes touches
        // there.
        touch(home, home.findViewById(R.id.activity_home_scan));
        assertEquals(R.id.action_scan,
                ((BottomNavigationView) home.findViewById(R.id.activity_home_bottom_navigation)).getSelectedItemId());
        // No storage figures are registered here, so no storage alert appears.
        assertFalse(texts(home).contains("Opslag bijna vol"));
    }

    @Test
    public void aNearlyFullDeviceIsAlerted() {
        // Registers 1000 blocks for the data directory with 10 free and 10 available, which is 1%
        // left.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 10, 10);
        Activity tutorial = follow(pickLanguage());
        tap(tutorial, "Naar de app");
        Activity home = follow(tutorial);
        assertTrue(texts(home).toString(), texts(home).contains("Opslag bijna vol"));
    }

    /** Six scans made earlier leave their count; the next home screen asks how scanning went. */
    private static Activity homeAfterSixScans() {
        Activity tutorial = follow(pickLanguage());
        // Written before the tutorial is left, so home reads a count of 6 when it opens; commit
        // writes it at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("loterie_nationale", 0).edit()
                .putInt("times_scan_is_used", 6).commit();
        tap(tutorial, "Naar de app");
        Activity home = follow(tutorial);
        assertTrue(texts(home).toString(), texts(home).contains("Hoe ging het?"));
        return home;
    }

    @Test
    public void aHappyScannerIsAskedToRateTheApp() {
        Activity home = homeAfterSixScans();
        tap(home, "Ja");
        tap(home, "Beoordeel de app");
        Intent store = shadowOf(home).getNextStartedActivity();
        // The tap opens the store page for the app's package.
        assertTrue(store.getDataString(), store.getDataString().startsWith("https://play.google.com/store/apps/details?id=be.appsolution.pelvitra"));
    }

    @Test
    public void anUnhappyScannerIsOfferedTheFeedbackForm() {
        Activity home = homeAfterSixScans();
        tap(home, "Nee");
        tap(home, "Ja, graag");
        assertTrue(texts(home).toString(), texts(home).contains("Geef ons feedback"));
    }
}
