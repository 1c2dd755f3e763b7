package be.pelvitra.application.settings;

import static be.pelvitra.application.settings.SettingsSteps.openAsReturningUser;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import be.pelvitra.application.analytics.AnalyticsHelper;
import be.pelvitra.host.HostRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(HostRunner.class)
@Config(qualifiers = "h3000dp")
public class SettingsTest {

    public static void dump(android.view.View v, String ind) {
        String extra = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        if (v instanceof com.google.android.material.textfield.TextInputLayout) extra = " hint=" + ((com.google.android.material.textfield.TextInputLayout) v).getHint();
        System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " en=" + v.isEnabled() + extra);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void theListShowsTheUnreadMessagesAndTheVersionFooter() {
        // The first visit keeps the server's messages on the device; the next one counts the unread ones.
        openAsReturningUser("mlitp://settings").finish();
        Activity settings = openAsReturningUser("mlitp://settings");
        List<String> texts = texts(settings);
        assertEquals("2", texts.get(texts.indexOf("Berichten") + 1));
        assertEquals("Versie 4.1.23 (378)\nToestel-ID: " + AnalyticsHelper.INSTANCE.getDeviceId(), texts.get(texts.size() - 1));
    }

    @Test
    public void aLegalPageShowsItsTextFromTheServer() {
        Activity settings = openAsReturningUser("mlitp://settings");
        tap(settings, "Privacy");
        assertTrue(texts(settings).toString(), texts(settings).contains("Your data stays on your device unless you send it.\n\n"));
    }
}
