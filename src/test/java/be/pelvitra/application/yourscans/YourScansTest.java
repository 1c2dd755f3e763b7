package be.pelvitra.application.yourscans;

import static be.pelvitra.host.UserSteps.find;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.swipeLeft;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static be.pelvitra.host.UserSteps.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import be.pelvitra.application.app.containeractivity.ContainerActivity;
import be.pelvitra.application.scan.ScanTicketTest;
import be.pelvitra.host.Camera;
import be.pelvitra.host.HostRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

@RunWith(HostRunner.class)
public class YourScansTest {

    @Test
    public void scannedTicketIsListedDeletedAndBroughtBackWithUndo() {
        BackendServer.sellTicket("3101;000000000201;12;0201", "Lotto6", "1 2 3 4 5 6");
        Activity home = ScanTicketTest.openScanTab();
        Camera.show(home.getWindow().getDecorView(), "https://ticket.example/check?qr=3101;000000000201;12;0201");
        waitFor(home, "Opnieuw scannen");

        // The settings row opens the screen in the screen host.
        Bundle screen = new Bundle();
        screen.putSerializable("view_class_name_bundle_key", YourScansFragment.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("activity_bundle_extra_key", screen);
        Activity scans = Robolectric.buildActivity(ContainerActivity.class, open).setup().get();
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        List<String> listed = waitFor(scans, "Trekking op");
        assertTrue(listed.toString(), listed.contains("Trekking op") && listed.contains(today));

        View row = find(scans.getWindow().getDecorView(), "Trekking op");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        swipeLeft(row);
        List<String> deleted = texts(scans);
        assertTrue(deleted.toString(), deleted.contains("Scan verwijderd:" + today));
        assertFalse(deleted.toString(), deleted.contains("Trekking op"));

        tap(scans, "Ongedaan maken");
        settle();
        assertTrue(texts(scans).toString(), texts(scans).contains("Trekking op"));
    }
}
