/*
 * Drives the results tab as a returning user and compares what it shows with what the stub backend
 * reports for the same game, so no expected numbers are written into the test. It checks that the
 * game selector switches the shown draw, that the spotlight game leads to its brand page, and that
 * a pull to refresh sends new draw requests. assertShows needs the numbers as one unbroken run in
 * screen order.
 */
package be.pelvitra.application.results;

import static be.pelvitra.application.results.ResultSteps.latestDraw;
import static be.pelvitra.application.results.ResultSteps.numbers;
import static be.pelvitra.application.results.ResultSteps.startReturning;
import static be.pelvitra.host.UserSteps.pullDown;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.home.HomeActivity;
import be.pelvitra.host.HostRunner;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.server.BackendServer;

// A tall screen, so that the lists lay out every row a user would scroll to.
@Config(qualifiers = "h2000dp")
@RunWith(HostRunner.class)
public class ResultsTest {

    @Test
    public void resultsTabShowsTheSelectedGamesLatestDrawAndSwitchesGame() throws Exception {
        HomeActivity home = startReturning(null);
        tap(home.findViewById(R.id.action_results));
        // The tab is expected to open on the game keyed Lotto6.
        assertShows(home, numbers(latestDraw("Lotto6")));

        RecyclerView selector = home.findViewById(R.id.fragment_results_recycler_draw_selector);
        View page = selector;
        while (page.findViewById(R.id.toolbar_view_title) == null) page = (View) page.getParent();
        assertEquals("Resultaten", ((TextView) page.findViewById(R.id.toolbar_view_title)).getText().toString());
        // The selector's second child is the game keyed Elot, and the rect check proves it is laid
        // out on screen before it is tapped.
        View euroMillions = selector.getChildAt(1);
        Rect shown = new Rect();
        assertTrue("selector item off screen", euroMillions.getGlobalVisibleRect(shown) && shown.height() > 0
                && shown.bottom <= home.getWindow().getDecorView().getHeight());
        tap(euroMillions);
        assertShows(home, numbers(latestDraw("Elot")));
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void aTapOnTheGameInSpotlightOpensItsBrandPage() {
        HomeActivity home = startReturning(null);
        tap(home.findViewById(R.id.action_results));
        tap(home, "Next Joker+ draw");
        assertTrue(texts(home).toString(), texts(home).contains("How to play Joker+"));
    }

    @Test
    public void aPullOnTheListAsksTheServerForTheDrawsAgain() {
        HomeActivity home = startReturning(null);
        tap(home.findViewById(R.id.action_results));
        // Requests are counted before the pull, so any increase afterwards is taken as the
        // refresh.
        long asked = BackendServer.requests("lonalo/historicaldraws");
        pullDown(home.findViewById(R.id.pull_to_refresh));
        assertTrue(BackendServer.requests("lonalo/historicaldraws") > asked);
    }

    /** The texts hold [expected] in a row. */
    public static void assertShows(HomeActivity home, List<String> expected) {
        List<String> texts = texts(home);
        // indexOfSubList needs the numbers as consecutive entries, so numbers split by other texts
        // or reordered fail.
        assertTrue(expected + " not in " + texts, Collections.indexOfSubList(texts, expected) >= 0);
    }
}
