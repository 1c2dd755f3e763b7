/*
 * Opens settings through a deep link as a returning user and checks what the list shows. It checks
 * the unread message count and the version footer, that the FAQ opens in the browser, and that a
 * legal page shows text from the server.
 */
package be.pelvitra.application.settings;

import static be.pelvitra.application.settings.SettingsSteps.openAsReturningUser;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import be.pelvitra.application.analytics.AnalyticsHelper;
import be.pelvitra.host.HostRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(HostRunner.class)
@Config(qualifiers = "h3000dp")
public class SettingsTest {

    @Test
    public void theListShowsTheUnreadMessagesAndTheVersionFooter() {
        // The first visit keeps the server's messages on the device; the next one counts the unread ones.
        openAsReturningUser("mlitp://settings").finish();
        Activity settings = openAsReturningUser("mlitp://settings");
        List<String> texts = texts(settings);
        // The unread count is the text directly after the messages row's label.
        assertEquals("2", texts.get(texts.indexOf("Berichten") + 1));
        // The footer puts the version and the device ID on two lines, joined by a newline.
        assertEquals("Versie 4.1.23 (378)\nToestel-ID: " + AnalyticsHelper.INSTANCE.getDeviceId(), texts.get(texts.size() - 1));
    }

    @Test
    public void theFaqOpensInTheBrowser() {
        Activity settings = openAsReturningUser("mlitp://settings");
        tap(settings, "Veelgestelde vragen");
        // The tap starts no activity inside the app. Only the browser intent is taken from the
        // shadow.
        Intent browser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the start of the URL is checked, so extra query parameters still pass.
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://www.example.org/faq"));
    }

    @Test
    public void aLegalPageShowsItsTextFromTheServer() {
        Activity settings = openAsReturningUser("mlitp://settings");
        tap(settings, "Privacy");
        // The privacy text is compared exactly, including its two trailing newlines.
        assertTrue(texts(settings).toString(), texts(settings).contains("Your data stays on your device unless you send it.\n\n"));
    }
}
