/*
 * Drives the settings screen as a returning user to check the messages list. It checks that the
 * list is grouped under age headings, and that tapping a message starts the home screen carrying
 * that message's link. It then checks that on the next visit the entry after the messages item is
 * no longer a plain number.
 */
package be.pelvitra.application.messages;

import static be.pelvitra.application.settings.SettingsSteps.openAsReturningUser;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import be.pelvitra.application.app.home.HomeActivity;
import be.pelvitra.host.HostRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(HostRunner.class)
@Config(qualifiers = "h3000dp")
public class MessagesTest {

    @Test
    public void aMessageOpensItsLinkAndTheMessagesAreRead() {
        // A first opening is finished straight away, so the screen checked below comes from a
        // second start of the settings link.
        openAsReturningUser("mlitp://settings").finish();
        Activity settings = openAsReturningUser("mlitp://settings");
        tap(settings, "Berichten");
        List<String> texts = texts(settings);
        assertTrue(texts.toString(), texts.containsAll(List.of("Vandaag", "Deze week", "Ouder", "Lotto jackpot", "Club gift")));

        tap(settings, "Lotto jackpot");
        // The tap starts the home screen rather than following the link itself; the link travels
        // in a bundle extra, which the next assertion reads.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("mlitp://results?drawId=Lotto6",
                opened.getBundleExtra("activity_bundle_extra_key").getString("deep_link_action_bundle_key"));

        Activity again = openAsReturningUser("mlitp://settings");
        texts = texts(again);
        // The entry right after the messages item in screen order must no longer be all digits.
        // For example, "2" fails the check and any label text passes it.
        assertFalse(texts.toString(), texts.get(texts.indexOf("Berichten") + 1).matches("\\d+"));
    }
}
