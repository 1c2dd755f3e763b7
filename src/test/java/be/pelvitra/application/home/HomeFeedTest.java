package be.pelvitra.application.home;

import static be.pelvitra.application.results.ResultSteps.startReturning;
import static be.pelvitra.host.UserSteps.find;
import static be.pelvitra.host.UserSteps.first;
import static be.pelvitra.host.UserSteps.follow;
import static be.pelvitra.host.UserSteps.longPress;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.customviews.h.BalloonBannerView;
import be.pelvitra.application.app.home.HomeActivity;
import be.pelvitra.host.HostRunner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.BackendServer;

/** The home tab's feed, as a returning user finds it on a tall phone (the whole feed on screen). */
@RunWith(HostRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeFeedTest {

    @Before
    public void returningUser() {
        // What the first run leaves: a language picked, the tutorial seen, the notification prompt answered.
        RuntimeEnvironment.getApplication().getSharedPreferences("loterie_nationale", Context.MODE_PRIVATE).edit()
                .putString("language", "nl").putBoolean("has_seen_tutorial", true)
                .putBoolean("push_notifications_handled", true).commit();
    }

    /** The feed's row that shows [text]. */
    static View row(Activity home, String text) {
        View view = find(home.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("Nothing shows \"" + text + "\": " + texts(home));
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void aRemovedFavouriteStaysRemovedAfterARestart() {
        Activity home = startReturning(null);
        longPress(find(home.getWindow().getDecorView(), "Next Lotto draw"));
        tap(row(home, "Next EuroMillions draw").findViewById(R.id.row_game_remove_btn));
        assertTrue(texts(home).contains("EuroMillions uit je spelen verwijderen?"));
        tap(home, "Verwijderen");
        tap(home, "Bewaren");
        home.finish();

        List<String> feed = texts(startReturning(null));
        assertTrue(feed.toString(), feed.containsAll(List.of("Next Lotto draw", "Next Keno draw")));
        assertFalse(feed.toString(), feed.contains("Next EuroMillions draw"));
    }

    @Test
    public void aGameAddedInTheDialogShowsOnTheFeedAndResetBringsBackTheDefaults() {
        Activity home = startReturning(null);
        tap(home, "Spelen toevoegen");
        List<String> dialog = texts(home);
        assertTrue(dialog.toString(), dialog.containsAll(List.of("Trekkingsspelen", "Andere spelen", "Pick 3", "Joker+")));
        tap(home, "EuroMillions");
        tap(home, "Pick 3");
        tap(home, "Klaar");
        List<String> feed = texts(home);
        assertTrue(feed.toString(), feed.containsAll(List.of("Next Lotto draw", "Next Keno draw", "Play Pick 3")));
        assertFalse(feed.toString(), feed.contains("Next EuroMillions draw"));

        tap(home, "Spelen toevoegen");
        // The phone is turned with the dialog open: Android builds the screen and the dialog anew.
        home.recreate();
        settle();
        for (Activity shown : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (shown instanceof HomeActivity) home = shown;
        }
        tap(home, "Standaard herstellen?");
        tap(home, "Herstellen");
        feed = texts(home);
        assertFalse(feed.toString(), feed.contains("Play Pick 3"));
        assertTrue(feed.toString(), feed.containsAll(List.of("Next Lotto draw", "Next EuroMillions draw", "Next Keno draw")));
    }

    @Test
    public void aTapOnAFavouriteGameOpensItsBrandPage() throws Exception {
        Activity home = startReturning(null);
        tap(home, "Next Keno draw");
        List<String> brand = linkOpenedFrom(home);
        assertTrue(brand.toString(), brand.contains("How to play Keno"));
    }

    @Test
    public void aTapOnTheGameInSpotlightOpensItsLink() throws Exception {
        Activity home = startReturning(null);
        tap(home.findViewById(R.id.row_game_in_spotlight_top_text));
        List<String> brand = linkOpenedFrom(home);
        assertTrue(brand.toString(), brand.contains("How to play Viking Lotto"));
    }

    /** The texts of the screen that the link [home] sent out opens. */
    @SuppressWarnings("unchecked")
    private static List<String> linkOpenedFrom(Activity home) throws Exception {
        // The link goes out as a view intent; Android hands it to the activity that takes the app's links.
        Intent link = shadowOf(home).getNextStartedActivity();
        ActivityInfo handler = home.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        Activity opened = Robolectric.buildActivity((Class<Activity>) Class.forName(handler.name), link).setup().get();
        settle();
        return texts(follow(opened));
    }

    @Test
    public void feedShowsTheServersBannersFavouriteGamesWithNextJackpotsAndSpotlight() {
        Activity home = startReturning(null);
        List<String> feed = texts(home);
        // The carousel: the EuroMillions banner and the record jackpot's balloons.
        assertTrue(feed.toString(), feed.containsAll(List.of("This week", "€ 17.000.000", "to win", "Record jackpot", "huge")));
        assertTrue(first(home.getWindow().getDecorView(), BalloonBannerView.class) != null);
        // The default favourites with the server's next jackpots (Keno's is always € 250.000).
        assertTrue(feed.toString(), feed.containsAll(List.of("Next Lotto draw", "Next EuroMillions draw", "Next Keno draw", "€ 250.000")));
        assertTrue(feed.toString(), feed.containsAll(List.of("Spelen toevoegen", "Next Viking Lotto draw")));
        // Every favourite is still offered, so none is announced as gone.
        assertFalse(feed.toString(), feed.contains("Lotto is niet langer beschikbaar"));
        // Each favourite's card shows its small background picture from the server.
        for (int i = 0; i < 30 && BackendServer.requests("img/lotto_small.png") == 0; i++) settle();
        assertTrue(BackendServer.requests("img/lotto_small.png") > 0);
    }
}
