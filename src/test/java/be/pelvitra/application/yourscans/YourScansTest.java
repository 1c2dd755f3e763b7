/*
 * Scans a sold ticket, then finds it in the scans list under settings. From the home tab it goes
 * through the toolbar icon to settings and then to "Mijn scans". The row must show the scan date
 * and the draw date. A left swipe removes it and shows a message with the date, and undo brings
 * the row back.
 */
package be.pelvitra.application.yourscans;

import static be.pelvitra.application.results.ResultSteps.day;
import static be.pelvitra.application.results.ResultSteps.latestDraw;
import static be.pelvitra.host.UserSteps.find;
import static be.pelvitra.host.UserSteps.follow;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.swipeLeft;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static be.pelvitra.host.UserSteps.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.scan.ScanTicketTest;
import be.pelvitra.host.Camera;
import be.pelvitra.host.HostRunner;

import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.BackendServer;

@RunWith(HostRunner.class)
public class YourScansTest {

    @Test
    public void scannedTicketIsListedDeletedAndBroughtBackWithUndo() throws Exception {
        BackendServer.sellTicket("3101;000000000201;12;0201", "Lotto6", "1 2 3 4 5 6");
        Activity home = ScanTicketTest.openScanTab();
        Camera.show(home.getWindow().getDecorView(), "https://ticket.example/check?qr=3101;000000000201;12;0201");
        // The rescan button appears only with a result, so the scan is stored before the list is
        // opened.
        waitFor(home, "Opnieuw scannen");

        // The overview's bar holds the settings icon; the settings list holds the scans.
        tap(home.findViewById(R.id.action_home));
        // The user looks a moment before each tap (the app throttles taps within 700 ms of the last).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The toolbar is the parent of the "Overzicht" title. The icon is searched for inside it,
        // so no other view with the same ID is tapped.
        View bar = (View) find(home.getWindow().getDecorView(), "Overzicht").getParent();
        tap(bar.findViewById(R.id.toolbar_view_left_tv));
        // The following steps run on the activity that follow returns, where the settings list is
        // shown.
        Activity scans = follow(home);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(scans, "Mijn scans");
        // Today's date in dd/MM/yyyy, worked out in the Europe/Brussels time zone, as the expected
        // scan date in the list.
        SimpleDateFormat brussels = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        brussels.setTimeZone(TimeZone.getTimeZone("Europe/Brussels"));
        String today = brussels.format(new Date());
        // The draw date uses the same dd/MM/yyyy pattern as the list row.
        String drawDay = day(latestDraw("Lotto6")).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        List<String> listed = waitFor(scans, "Trekking op");
        assertTrue(listed.toString(), listed.contains("Trekking op") && listed.contains(today) && listed.contains(drawDay));

        View row = find(scans.getWindow().getDecorView(), "Trekking op");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        swipeLeft(row);
        List<String> deleted = texts(scans);
        // The message joins "Scan verwijderd:" and the date with no space between them.
        assertTrue(deleted.toString(), deleted.contains("Scan verwijderd:" + today));
        assertFalse(deleted.toString(), deleted.contains("Trekking op"));

        tap(scans, "Ongedaan maken");
        // Settling lets the restored row be laid out before the texts are read.
        settle();
        assertTrue(texts(scans).toString(), texts(scans).contains("Trekking op"));
    }
}
