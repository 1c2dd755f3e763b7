package be.pelvitra.application.app.update;

import static be.pelvitra.host.UserSteps.follow;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import be.pelvitra.application.app.home.HomeActivity;
import be.pelvitra.application.app.splash.SplashActivity;
import be.pelvitra.host.HostRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The version check: at the start (splash) and while a screen is open (the bound update service). */
@RunWith(HostRunner.class)
public class UpdateCheckTest {

    private static Path data;

    /** The backend serves a copy of its data, whose published versions each test sets. */
    @BeforeClass
    public static void copyData() throws IOException {
        Path shipped = Paths.get("stubs/server/data");
        data = Files.createTempDirectory("backend-data");
        try (Stream<Path> files = Files.walk(shipped)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = data.resolve(shipped.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(target);
                else Files.copy(file, target);
            }
        }
        System.setProperty("pelvitra.stub.data", data.toString());
    }

    @AfterClass
    public static void shippedData() {
        System.clearProperty("pelvitra.stub.data");
    }

    private static void publishVersions(int minimum, int latest) throws IOException {
        Path versions = data.resolve("items/update_versions.json");
        Files.writeString(versions, Files.readString(versions)
                .replaceFirst("(\"android_minimum_version\":\\s*\\{[^}]*\"value\":\\s*)\\d+", "$1" + minimum)
                .replaceFirst("(\"android_latest_version\":\\s*\\{[^}]*\"value\":\\s*)\\d+", "$1" + latest));
    }

    private static Activity pickLanguage() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        settle();
        tap(splash, "Nederlands");
        return splash;
    }

    @Test
    public void aVersionBelowTheMinimumIsBlockedAtTheStart() throws IOException {
        publishVersions(400, 400);
        Activity splash = pickLanguage();
        assertTrue(texts(splash).toString(), texts(splash).contains("Update nodig"));
        // The dialog has no way past it: no second button, no next screen.
        assertTrue(texts(splash).contains("Bijwerken"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionIsRecommendedOnTheOpenScreen() throws IOException {
        publishVersions(300, 400);
        Activity tutorial = follow(pickLanguage());
        tap(tutorial, "Naar de app");
        Activity home = follow(tutorial);
        assertEquals(HomeActivity.class, home.getClass());
        // Home binds the update service; the host runs it, and its check reaches the open screen.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        Robolectric.buildService(UpdateCheckerService.class, new Intent(home, UpdateCheckerService.class)).create().bind();
        settle();
        assertTrue(texts(home).toString(), texts(home).contains("Update beschikbaar"));
        tap(home, "Later");
        assertFalse(texts(home).contains("Update beschikbaar"));
    }
}
