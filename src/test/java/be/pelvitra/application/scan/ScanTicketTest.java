package be.pelvitra.application.scan;

import static be.pelvitra.host.UserSteps.follow;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.splash.SplashActivity;
import be.pelvitra.host.Camera;
import be.pelvitra.host.HostRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

@RunWith(HostRunner.class)
public class ScanTicketTest {

    @Test
    public void explore() {
        List<List<Integer>> drawn = BackendServer.latestNumbers("Lotto6");
        List<Integer> missed = new ArrayList<>();
        for (int n = 1; missed.size() < 3; n++) if (!drawn.get(0).contains(n) && !drawn.get(1).contains(n)) missed.add(n);
        List<Integer> won = new ArrayList<>(drawn.get(0).subList(0, 3));
        won.addAll(missed);
        BackendServer.sellTicket("3101;000000000101;12;0101", "Lotto6", line(won));
        Activity home = openScanTab();
        Camera.show(home.getWindow().getDecorView(), "https://ticket.example/check?qr=3101;000000000101;12;0101");
        settle();
        System.out.println("after " + texts(home));
    }

    private static String line(List<Integer> numbers) {
        StringBuilder text = new StringBuilder();
        for (Integer n : numbers) text.append(text.length() == 0 ? "" : " ").append(n);
        return text.toString();
    }

    /** A returning user opens the app and taps the scan tab, the camera allowed. */
    private static Activity openScanTab() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("loterie_nationale", 0).edit()
                .putBoolean("has_seen_tutorial", true).putString("language", "nl").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        settle();
        Activity home = follow(splash);
        tap(home.findViewById(R.id.action_scan));
        return home;
    }
}
