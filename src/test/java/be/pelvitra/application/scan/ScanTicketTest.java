/*
 * Checks the scan tab from camera frame to shown result against the backend server the tests run
 * on. The first test sells two tickets whose numbers are worked out from the latest Lotto6 draw,
 * scans each as a QR code and reads the texts the screen then shows. The second test scans an
 * unreadable code and then a code the server cannot answer, and each time expects a dialog. The
 * third test takes the network away before a scan. Each test opens the app through openScanTab,
 * which the scans list test also uses.
 */
package be.pelvitra.application.scan;

import static be.pelvitra.application.results.ResultSteps.day;
import static be.pelvitra.application.results.ResultSteps.latestDraw;
import static be.pelvitra.application.results.ResultSteps.startReturning;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import be.appsolution.pelvitra.R;
import be.pelvitra.host.Camera;
import be.pelvitra.host.HostRunner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

@RunWith(HostRunner.class)
public class ScanTicketTest {
    private static final String CODE = "https://ticket.example/check?qr=";

    @Test
    public void scannedTicketsShowWhatTheServerWorkedOutFromTheDraw() throws Exception {
        String drawDay = day(latestDraw("Lotto6")).format(DateTimeFormatter.ofPattern("EEEE d MMMM", new Locale("nl")));
        List<List<Integer>> drawn = BackendServer.latestNumbers("Lotto6");
        List<Integer> missed = new ArrayList<>();
        // Collects the six smallest numbers found in neither drawn list. For example, with 1 and 4
        // drawn and 2 in the second list, it starts 3, 5, 6, and so on.
        for (int n = 1; missed.size() < 6; n++) if (!drawn.get(0).contains(n) && !drawn.get(1).contains(n)) missed.add(n);
        // Three numbers from the first drawn list plus three that were not drawn. The test expects
        // the server to pay € 5,00 for this line.
        List<Integer> threeRight = new ArrayList<>(drawn.get(0).subList(0, 3));
        threeRight.addAll(missed.subList(0, 3));
        // Both tickets are sold before the app starts, so the server already knows them when their
        // codes are scanned.
        BackendServer.sellTicket("3101;000000000101;12;0101", "Lotto6", line(threeRight));
        BackendServer.sellTicket("3101;000000000102;12;0102", "Lotto6", line(missed));
        Activity home = openScanTab();

        Camera.show(home.getWindow().getDecorView(), CODE + "3101;000000000101;12;0101");
        // The texts waitFor returns are checked afterwards, so a failed assertion prints
        // everything that was on screen.
        List<String> winner = waitFor(home, "Je hebt € 5,00 gewonnen met Lotto!");
        assertTrue(winner.toString(), winner.contains("Je hebt € 5,00 gewonnen met Lotto!"));
        assertTrue(winner.toString(), winner.contains("Haal je winst op in een verkooppunt."));
        // The result names the draw by its Dutch weekday, day and month, as formatted above.
        assertTrue(winner.toString(), winner.contains(drawDay));

        // Camera.show needs the app to ask for a new frame, so the user taps rescan before the
        // second code is shown.
        tap(home, "Opnieuw scannen");
        Camera.show(home.getWindow().getDecorView(), CODE + "3101;000000000102;12;0102");
        // The second ticket holds only numbers that were not drawn, so it must show the losing
        // message and not the winning one.
        List<String> loser = waitFor(home, "Dit ticket heeft niet gewonnen.");
        assertTrue(loser.toString(), loser.contains("Dit ticket heeft niet gewonnen."));
        assertFalse(loser.toString(), loser.contains("Je hebt € 5,00 gewonnen met Lotto!"));

        tap(home, "Zoek een verkooppunt");
        // Tapping the button to find a point of sale switches the bottom navigation to the
        // location tab.
        assertEquals(R.id.action_location,
                ((BottomNavigationView) home.findViewById(R.id.activity_home_bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void unreadableCodeAndUnavailableServiceShowTheirDialogsAndRetryScansAgain() {
        Activity home = openScanTab();

        Camera.show(home.getWindow().getDecorView(), CODE + "not-a-ticket");
        List<String> wrongCode = waitFor(home, "Onbekende code");
        assertTrue(wrongCode.toString(), wrongCode.contains("Onbekende code"));

        // The dialog is closed with its positive button so that the scanner asks for another
        // frame.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.information_dialog_btn_positive));
        // The code is well formed, but the test expects the server to answer it with the
        // unavailable dialog.
        Camera.show(home.getWindow().getDecorView(), CODE + "3101;000999999999;12;0005");
        List<String> serviceDown = waitFor(home, "Niet beschikbaar");
        assertTrue(serviceDown.toString(), serviceDown.contains("Niet beschikbaar"));
    }

    @Test
    public void withoutConnectionTheScanAsksForOne() throws Exception {
        Activity home = openScanTab();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is read before it is cleared, so every callback is told about the network
        // that was active.
        Network lost = connectivity.getActiveNetwork();
        // With no active network info, Robolectric reports the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Android tells of the lost network on its own connectivity thread.
        Thread system = new Thread(() -> {
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onLost(lost);
            }
        });
        system.start();
        // Waiting with join makes sure every callback has run before the scan starts.
        system.join();

        Camera.show(home.getWindow().getDecorView(), CODE + "3101;000481516234;12;0001");
        List<String> offline = waitFor(home, "Geen internetverbinding");
        assertTrue(offline.toString(), offline.contains("Geen internetverbinding"));
    }

    private static String line(List<Integer> numbers) {
        StringBuilder text = new StringBuilder();
        // Numbers are joined with single spaces and no leading space, so [3, 11, 40] becomes "3 11
        // 40".
        for (Integer n : numbers) text.append(text.length() == 0 ? "" : " ").append(n);
        return text.toString();
    }

    /** A returning user opens the app and taps the scan tab, the camera allowed. */
    public static Activity openScanTab() {
        // The camera permission is granted before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = startReturning(null);
        tap(home.findViewById(R.id.action_scan));
        return home;
    }
}
