package be.pelvitra.application.app;

import static be.pelvitra.host.UserSteps.follow;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import be.pelvitra.application.app.containeractivity.ContainerActivity;
import be.pelvitra.application.app.home.HomeActivity;
import be.pelvitra.application.app.splash.SplashActivity;
import be.pelvitra.host.HostRunner;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The first start as a new user meets it, then the starts after it. */
@RunWith(HostRunner.class)
public class FirstRunTest {

    public static Activity launch(Intent extras) {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtras(extras);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        settle();
        return splash;
    }

    /** A new user's first start up to the pick of a language, which starts the tutorial. */
    public static Activity pickLanguage() {
        Activity splash = launch(new Intent());
        tap(splash, "Nederlands");
        return splash;
    }

    /** A new user's first start: the language pick, the tutorial skipped, then home. */
    public static Activity firstRun() {
        Activity tutorial = follow(pickLanguage());
        assertEquals(ContainerActivity.class, tutorial.getClass());
        tap(tutorial, "Naar de app");
        return follow(tutorial);
    }

    @Test
    public void firstStartPicksALanguageSkipsTheTutorialToHomeWithFiveTabs() {
        Activity home = firstRun();
        assertEquals(HomeActivity.class, home.getClass());
        // Each tab, tapped as a user would, shows its first screen.
        String[][] tabs = {{"Resultaten", "Details"}, {"Scan", "Camera toestaan"}, {"Verkooppunten", "Lijst"},
                {"Club", "Voeg je kaart toe"}, {"Overzicht", "Mijn spelen"}};
        for (String[] tab : tabs) {
            tap(home, tab[0]);
            List<String> screen = texts(home);
            assertTrue(tab[0] + ": " + screen, screen.contains(tab[1]));
        }

        // The next start goes straight home: no language pick, no tutorial.
        Activity splash = launch(new Intent());
        Intent next = shadowOf(splash).peekNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineFirstStartOffersARetry() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = launch(new Intent());
        assertEquals(texts(splash).toString(), 1, Collections.frequency(texts(splash), "Geen internetverbinding"));
    }
}
