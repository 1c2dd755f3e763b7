/*
 * Drives the brand page opened through a deep link by a returning user. It checks that the page
 * shows the game's latest drawn numbers, its how-to-play text and a results link. It also checks
 * that the previous-draws link opens the results screen with the same numbers, and that the lucky
 * code link leaves the app as a view intent for a web address.
 */
package be.pelvitra.application.brandpage;

import static be.pelvitra.application.results.ResultSteps.latestDraw;
import static be.pelvitra.application.results.ResultSteps.numbers;
import static be.pelvitra.application.results.ResultSteps.startReturning;
import static be.pelvitra.application.results.ResultsTest.assertShows;
import static be.pelvitra.host.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import be.pelvitra.application.app.home.HomeActivity;
import be.pelvitra.host.HostRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

// A tall screen, so that the lists lay out every row a user would scroll to.
@Config(qualifiers = "h2000dp")
@RunWith(HostRunner.class)
public class BrandPageTest {

    @Test
    public void brandLinkShowsTheGamesLastResultAndItsPreviousDrawsOpenItsResults() throws Exception {
        // The expected numbers come from the server's latest draw, so the test follows whatever
        // data the server holds.
        List<String> drawn = numbers(latestDraw("Elot"));
        HomeActivity home = startReturning("mlitp://brand?drawId=Elot");
        assertShows(home, drawn);
        assertShows(home, List.of("How to play EuroMillions", "Pick your numbers or let the terminal choose."));
        assertShows(home, List.of("See the results"));

        tap(home, "Resultaten van vorige trekkingen");
        assertShows(home, List.of("Resultaten"));
        // The same numbers must appear again on the results screen opened by the tap.
        assertShows(home, drawn);
    }

    @Test
    public void theLuckyCodeLinkOpensItsWebAddress() {
        HomeActivity home = startReturning("mlitp://brand?drawId=Lotto6");
        tap(home, "Lucky Lotto code");
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The address is passed as the message, so a failure shows it; only its prefix is checked.
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://www.example.org/raffle"));
    }
}
