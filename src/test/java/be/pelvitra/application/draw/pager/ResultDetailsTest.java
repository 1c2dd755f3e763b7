/*
 * Checks the draw details screen reached from the results tab. It covers the latest draw's numbers
 * and prize table, taken from the server's data, and a second game's top division split into
 * numbers and stars. It also checks that a saved ticket's boards appear in order with their
 * positions.
 */
package be.pelvitra.application.draw.pager;

import static be.pelvitra.application.results.ResultSteps.day;
import static be.pelvitra.application.results.ResultSteps.firstDraw;
import static be.pelvitra.application.results.ResultSteps.latestDraw;
import static be.pelvitra.application.results.ResultSteps.numbers;
import static be.pelvitra.application.results.ResultSteps.saveTicket;
import static be.pelvitra.application.results.ResultSteps.startReturning;
import static be.pelvitra.application.results.ResultsTest.assertShows;
import static be.pelvitra.host.UserSteps.tap;

import androidx.recyclerview.widget.RecyclerView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.home.HomeActivity;
import be.pelvitra.host.HostRunner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

// A tall screen, so that the lists lay out every row a user would scroll to.
@Config(qualifiers = "h3000dp")
@RunWith(HostRunner.class)
public class ResultDetailsTest {

    @Test
    public void aDrawsDetailsShowItsNumbersAndPrizeTable() throws Exception {
        JsonObject draw = latestDraw("Lotto6");
        HomeActivity home = startReturning(null);
        // Taps the results item in the bottom navigation.
        tap(home.findViewById(R.id.action_results));
        tap(home, "Details");

        assertShows(home, numbers(draw));
        // The first division of the first draw must show its name and winner count under the table
        // headings.
        JsonObject top = firstDraw(draw).getAsJsonArray("resultdivisions").get(0).getAsJsonObject();
        assertShows(home, List.of("Juiste nummers", top.get("name").getAsString(),
                top.get("winnerscount").getAsString(), "Winnaars"));
        JsonArray divisions = firstDraw(draw).getAsJsonArray("resultdivisions");
        // Checking the last division as well proves the whole table is laid out, which the tall
        // screen allows.
        JsonObject last = divisions.get(divisions.size() - 1).getAsJsonObject();
        assertShows(home, List.of(last.get("name").getAsString(), last.get("winnerscount").getAsString()));
    }

    @Test
    public void aEuroMillionsPrizeTableSplitsNumbersFromStars() {
        HomeActivity home = startReturning(null);
        tap(home.findViewById(R.id.action_results));
        RecyclerView selector = home.findViewById(R.id.fragment_results_recycler_draw_selector);
        // Picks the second entry of the draw selector; which game that is follows the order the
        // server gives.
        tap(selector.getChildAt(1));
        tap(home, "Details");

        // The top division, "5+2": five numbers and two stars.
        assertShows(home, List.of("Juiste nummers", "5", "Juiste sterren", "2"));
    }

    @Test
    public void aSavedTicketShowsInItsDrawsTabWithItsBoards() throws Exception {
        // Sold for the latest draw at the stand-in server: boards 3 8 15 22 31 44, 1 2 3 4 5 6, 7 14 21 28 35 42.
        saveTicket("3101;000481516234;12;0001", "Lotto6", day(latestDraw("Lotto6")));
        HomeActivity home = startReturning(null);
        tap(home.findViewById(R.id.action_results));
        tap(home, "Details");

        // Numbers are zero-padded to two digits and joined by " - "; for example board 3 8 15 22
        // 31 44 shows as "03 - 08 - 15 - 22 - 31 - 44", followed by its position "1.". Only the
        // first two boards are checked.
        assertShows(home, List.of("03 - 08 - 15 - 22 - 31 - 44", "1.", "01 - 02 - 03 - 04 - 05 - 06", "2."));
    }
}
