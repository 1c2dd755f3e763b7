/*
 * Drives the points-of-sale tab end to end as a returning user whose position is set before start,
 * going through the splash screen, the permission request, and the map or list. Each test starts
 * with startApp, answers the runtime request with answerPermission, and then reads the screen as
 * flat text lists or through the map its MapView hands back. waitAWhile follows each user step
 * because the screen moves its camera and scrolls lists on timers, so without it assertions read a
 * screen still changing. The helpers walk the decor view tree: row climbs to a list row, collect
 * gathers visible texts, and map and cards find the map and the card list in its container.
 */
package be.pelvitra.application.permission.receipt;

import static be.pelvitra.host.UserSteps.find;
import static be.pelvitra.host.UserSteps.first;
import static be.pelvitra.host.UserSteps.follow;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.app.splash.SplashActivity;
import be.pelvitra.host.HostRunner;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The points of sale tab as a returning user meets it, standing at Flagey: Tabac Flagey (open all
 * day) is nearest, Press Shop Louise next; the map's first view holds just these two.
 */
@RunWith(HostRunner.class)
@Config(qualifiers = "h1600dp")
public class ShopsTest {

    @Test
    public void grantedListShowsTheShopsAroundNearestFirstAndOpenNowKeepsTheOpenOnes() {
        Activity home = openShopsTab();
        answerPermission(home, true);
        // The tap switches from map to list, and the wait lets the list fill from the search
        // before it is read.
        tap(home, "Lijst");
        waitAWhile();

        List<String> shown = texts(home);
        // Texts come in screen order, so a smaller index means the nearer shop's row sits higher.
        assertTrue(shown.toString(), shown.indexOf("Tabac Flagey") < shown.indexOf("Press Shop Louise"));
        assertTrue(shown.contains("2 verkooppunten"));
        assertFalse(shown.contains("Geen resultaten"));
        List<String> flagey = row(home, "Tabac Flagey");
        // The route label carries the distance in km to one decimal. From 50.8280,4.3700 to
        // 50.8276,4.3724 that is about 44 m north-south and 169 m east-west, roughly 175 m, shown
        // as 0.2km.
        assertTrue(flagey.toString(), flagey.containsAll(Arrays.asList("Open", "Bellen", "Route (0.2km)",
                "Place Eugène Flagey 7, 1050 Ixelles")));
        // Whether the second shop is open depends on the clock when the test runs, so it is
        // recorded here and compared after the filter instead of being asserted.
        boolean louiseOpen = row(home, "Press Shop Louise").contains("Open");

        tap(home, "Route (0.2km)");
        // saddr is the position set in startApp, with the trailing zeros of the doubles dropped
        // (50.8280 prints as 50.828); daddr is the shop's position.
        assertEquals("http://maps.google.com/maps?f=d&hl=en&saddr=50.828,4.37&daddr=50.8276,4.3724",
                shadowOf(home).getNextStartedActivity().getDataString());
        tap(home, "Bellen");
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The data string is decoded so the comparison does not depend on whether spaces and the
        // plus sign were percent-encoded.
        assertEquals("tel:+32 2 555 1004", Uri.decode(call.getDataString()));

        // The first Switch in the tree is tapped to turn on the open-now filter.
        tap(first(home.getWindow().getDecorView(), Switch.class));
        waitAWhile();

        assertNotNull(texts(home).toString(), find(home.getWindow().getDecorView(), "Tabac Flagey"));
        // The second shop must stay listed exactly when it was open before the filter, and vanish
        // otherwise.
        assertEquals(louiseOpen, find(home.getWindow().getDecorView(), "Press Shop Louise") != null);
    }

    @Test
    public void aShopOpensItsDetailsWithTheWeekHours() {
        Activity home = openShopsTab();
        answerPermission(home, true);
        tap(home, "Lijst");
        waitAWhile();

        tap(home, "Press Shop Louise");
        waitAWhile();

        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Press Shop Louise", "+32 2 555 1003",
                "shop1003@pos.pelvitra.invalid", "Openingsuren", "Maandag", "Zondag", "Route")));
        // count matches exact texts, so five means five day rows with this split schedule; at
        // least two other days show no information.
        assertEquals(5, count(shown, "08:00 - 12:00 ,  14:00 - 18:30"));
        assertTrue(count(shown, "Geen informatie beschikbaar") >= 2);
        // The details page replaces the list, so the other shop's name is no longer on screen.
        assertFalse(shown.contains("Tabac Flagey"));

        tap(home, "shop1003@pos.pelvitra.invalid");
        assertEquals("mailto:shop1003@pos.pelvitra.invalid", Uri.decode(shadowOf(home).getNextStartedActivity().getDataString()));
        tap(home, "+32 2 555 1003");
        assertEquals(Intent.ACTION_DIAL, shadowOf(home).getNextStartedActivity().getAction());
        tap(home, "Route");
        // Here the route label has no distance, unlike the list row, and the directions go to the
        // second shop's position.
        assertEquals("http://maps.google.com/maps?f=d&hl=en&saddr=50.828,4.37&daddr=50.8262,4.3638",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theMapPinsEachShopAndASwipedCardSelectsItsPin() {
        Activity home = openShopsTab();
        answerPermission(home, true);

        GoogleMap map = map(home);
        // With permission granted, the map shows the user's own location layer.
        assertTrue(map.isMyLocationEnabled());
        List<Marker> pins = map.getMarkers();
        // There is one pin and one card per shop found around the user, two of each.
        assertEquals(2, pins.size());
        RecyclerView cards = cards(home);
        assertEquals(2, cards.getAdapter().getItemCount());

        swipeLeft(cards);

        Marker selected = null;
        // The selected pin is the only one raised above z-index zero; the assertion fails if a
        // second raised pin turns up.
        for (Marker pin : map.getMarkers()) {
            if (pin.getZIndex() > 0) {
                assertEquals(null, selected);
                selected = pin;
            }
        }
        assertNotNull(selected);
        // The second card, Press Shop Louise, is the one now fully in view; the camera follows it.
        assertEquals(50.8262, selected.getPosition().latitude, 1e-9);
        assertEquals(4.3638, map.getCameraPosition().target.longitude, 1e-9);

        // The user pans to the Sablon; the map offers to search there.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50.8420, 4.3530), 14f));
        waitAWhile();
        // The wait after the camera move gives the screen time to offer this search, and the next
        // wait lets the new results fill pins and cards.
        tap(home, "Zoek in deze zone");
        waitAWhile();

        List<LatLng> pinned = new ArrayList<>();
        for (Marker pin : map.getMarkers()) pinned.add(pin.getPosition());
        // Pins are compared as an ordered list of exact coordinates, so the order getMarkers
        // returns matters too.
        assertEquals(Arrays.asList(new LatLng(50.8406, 4.3551), new LatLng(50.8455, 4.3497)), pinned);
        assertEquals(2, cards.getAdapter().getItemCount());

        // A tap on the map away from the pins leaves one plain pin a shop.
        MapView mapView = first(home.getWindow().getDecorView(), MapView.class);
        long down = SystemClock.uptimeMillis();
        // Down and up share one down time, so they form a single gesture at pixel 5,5 near the
        // map's top-left corner, away from both pins.
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        waitAWhile();
        assertEquals(2, map.getMarkers().size());
        // No pin keeps a raised z-index, so the selection is cleared while the pins themselves
        // stay.
        for (Marker pin : map.getMarkers()) assertEquals(0f, pin.getZIndex(), 0f);
    }

    @Test
    public void refusedPermissionSearchesAroundTheCentreAndTheNextVisitOffersTheLocationSettings() {
        // Starting through the shops link rather than the tab means the permission is asked on the
        // first screen reached.
        Activity first = startApp("mlitp://pos");
        answerPermission(first, false);

        GoogleMap map = map(first);
        assertFalse(map.isMyLocationEnabled());
        // The camera sits at the fixed search centre, not at the user's latitude of 50.8280.
        assertEquals(50.841763858645024, map.getCameraPosition().target.latitude, 1e-9);
        // No shop stands in that first view, so the map says so.
        assertEquals(0, map.getMarkers().size());
        List<String> shown = texts(first);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("0 verkooppunten", "Geen resultaten",
                "Probeer een andere naam of plaats.")));
        // The second start finds the permission already denied in the shadow application, as
        // answerPermission left it.
        first.finish();

        Activity home = startApp("mlitp://pos");
        waitAWhile();

        // On the return visit the app does not ask for the permission again.
        assertEquals(null, shadowOf(home).getLastRequestedPermission());
        while (shadowOf(home).getNextStartedActivity() != null) continue;
        tap(find(dialogShowing("Locatie staat uit"), "Instellingen"));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    /** A returning user (language picked, tutorial seen) at Flagey starts the app and taps the shops tab. */
    private static Activity openShopsTab() {
        // Without a link the home screen opens on its default tab, so the shops tab is tapped by
        // its Dutch label.
        Activity home = startApp(null);
        tap(home, "Verkooppunten");
        return home;
    }

    /** A returning user at Flagey starts the app, from its icon or from a link it was handed. */
    private static Activity startApp(String link) {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the splash screen already reads Dutch and a seen
        // tutorial when it starts; the tests match Dutch labels.
        app.getSharedPreferences("loterie_nationale", Context.MODE_PRIVATE).edit()
                .putString("language", "nl").putBoolean("has_seen_tutorial", true).commit();
        Location here = new Location("fused");
        here.setLatitude(50.8280);
        here.setLongitude(4.3700);
        // Sets the position the app reads as the user's, 50.8280, 4.3700; the saddr of the
        // directions links comes from it.
        LocationServices.setLocation(here);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        // The splash screen receives the link under the same extra key the home screen's intent
        // carries in MessagesTest.
        if (link != null) launch.putExtra("deep_link_action_bundle_key", link);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        settle();
        // The returned activity is the one the tests then drive as the home screen.
        return follow(splash);
    }

    /** The user answers Android's permission dialog, then lets the screen settle. */
    private static void answerPermission(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("No permission asked: " + texts(activity), request);
        // The array starts as all zeros, which equals PERMISSION_GRANTED, so only the deny branch
        // needs to fill it.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // The shadow application's permission state is changed as well, so later permission
            // checks agree with the result passed to the callback.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(activity.getApplication()).denyPermissions(request.requestedPermissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The callback is called directly, as the system would after the dialog, with the
        // request's own code and permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        waitAWhile();
    }

    /** The user waits while the screen's timed steps (a camera that settles, a list that scrolls) run. */
    private static void waitAWhile() {
        // idleFor advances the paused main looper's clock by two seconds and runs everything that
        // falls due, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }

    /** The root of the shown dialog that holds [text]. */
    private static View dialogShowing(String text) {
        // The shown-dialog list can hold dialogs shown earlier, so isShowing is checked as well as
        // the text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View root = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && find(root, text) != null) return root;
        }
        throw new AssertionError("No dialog shows \"" + text + "\"");
    }

    /** A finger drags the view from its right edge to its left and lets go. */
    private static void swipeLeft(View view) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // The finger starts 10 px in from the right edge, at mid height.
        float x = view.getWidth() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of a twelfth of the width cover five sixths of it; on a 1200 px view the
            // finger goes from 1190 to 190.
            x -= view.getWidth() / 12f;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Up comes 10 ms after the last move, where the finger stopped, and the wait lets the list
        // settle onto a card.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y, 0));
        waitAWhile();
    }

    /** The texts of the visible list row showing [name]. */
    private static List<String> row(Activity activity, String name) {
        View view = find(activity.getWindow().getDecorView(), name);
        assertNotNull(name + " not shown: " + texts(activity), view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are hidden or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and switches are TextViews too, so their labels are collected.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Counts exact matches, since contains cannot tell how many day rows share one hours text.
     */
    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) if (t.equals(text)) n++;
        return n;
    }

    /** The map on screen, as its view hands it to whoever asks. */
    private static GoogleMap map(Activity activity) {
        MapView view = first(activity.getWindow().getDecorView(), MapView.class);
        GoogleMap[] map = new GoogleMap[1];
        // The one-element array lets the callback store the map, and settle runs that callback. If
        // it has still not run, null is returned.
        view.getMapAsync(ready -> map[0] = ready);
        settle();
        return map[0];
    }

    /** The card list above the map. */
    private static RecyclerView cards(Activity activity) {
        MapView view = first(activity.getWindow().getDecorView(), MapView.class);
        // The search starts from the map's parent, so the RecyclerView found is one in the map's
        // own container.
        return first((View) view.getParent(), RecyclerView.class);
    }
}
