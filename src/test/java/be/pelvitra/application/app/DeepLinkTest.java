/*
 * Launches the splash activity with a link in the deep_link_action_bundle_key extra and follows
 * the activities it starts to see where each link lands. firstRun completes the first start once,
 * so the later launches skip the language pick and tutorial. Screen links end on ContainerActivity
 * with their fragment. Tab links end on HomeActivity with the matching bottom navigation item
 * selected, and an unknown link falls back to the home tab.
 */
package be.pelvitra.application.app;

import static be.pelvitra.application.app.FirstRunTest.firstRun;
import static be.pelvitra.application.app.FirstRunTest.launch;
import static be.pelvitra.host.UserSteps.first;
import static be.pelvitra.host.UserSteps.follow;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.analytics.AnalyticsHelper;
import be.pelvitra.application.app.containeractivity.ContainerActivity;
import be.pelvitra.application.app.home.HomeActivity;
import be.pelvitra.application.brandpage.BrandPageFragment;
import be.pelvitra.application.contactus.ContactUsFragment;
import be.pelvitra.application.network.FestivalFragment;
import be.pelvitra.application.settings.SettingsFragment;
import be.pelvitra.host.HostRunner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Links into the app (a push message's launch extras) land on their tab or screen. */
@RunWith(HostRunner.class)
public class DeepLinkTest {

    /**
     * Returns the activity the splash starts. For tab links that is HomeActivity itself; screen
     * links take one more follow to reach ContainerActivity.
     */
    private static Activity open(String link) {
        Activity splash = launch(new Intent().putExtra("deep_link_action_bundle_key", link));
        return follow(splash);
    }

    private static int selectedTab(Activity home) {
        return ((BottomNavigationView) home.findViewById(R.id.activity_home_bottom_navigation)).getSelectedItemId();
    }

    /**
     * The fragment in the container's root view; the cast needs the activity to be a
     * FragmentActivity.
     */
    private static Fragment shownScreen(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.activity_container_root);
    }

    @Test
    public void eachLinkLandsOnItsTabOrScreen() {
        firstRun();
        Class<?>[] screens = {SettingsFragment.class, ContactUsFragment.class, FestivalFragment.class};
        String[] links = {"mlitp://settings", "mlitp://contact_us", "mlitp://festivals"};
        for (int i = 0; i < links.length; i++) {
            Activity container = follow(open(links[i]));
            assertEquals(ContainerActivity.class, container.getClass());
            // The link is the failure message, so a mismatch names the link that went wrong.
            assertEquals(links[i], screens[i], shownScreen(container).getClass());
        }
        // The festival page loads the festival site in the user's language, for this device.
        WebView page = first(shownScreen(follow(open("mlitp://festivals"))).getView(), WebView.class);
        assertTrue(shadowOf(page).getLastLoadedUrl(),
                shadowOf(page).getLastLoadedUrl().startsWith("https://festival.example/nl/" + AnalyticsHelper.INSTANCE.getDeviceId() + "/"));

        // Each pair is a link and the name of the tab it must select: "nothing_here" falls back to
        // action_home, and a query string such as ?drawId=Lotto6 still lands on results.
        String[][] tabs = {{"mlitp://scan", "action_scan"}, {"mlitp://lottery_club", "action_lotteryClub"},
                {"mlitp://home", "action_home"}, {"mlitp://nothing_here", "action_home"},
                {"mlitp://results?drawId=Lotto6", "action_results"}, {"mlitp://pos", "action_location"}};
        for (String[] tab : tabs) {
            Activity home = open(tab[0]);
            assertEquals(HomeActivity.class, home.getClass());
            // The tab's name is turned into its id at runtime and compared with the selected item.
            assertEquals(tab[0], home.getResources().getIdentifier(tab[1], "id", home.getPackageName()), selectedTab(home));
        }
    }
}
