/*
 * Tests the feedback dialog opened from settings. A rating, message and mail are posted to the
 * backend's feedback list. A missing rating is refused with a toast, and an invalid mail with an
 * inline error; in both cases the post count stays unchanged.
 */
package be.pelvitra.application.draw.summary;

import static be.pelvitra.application.settings.SettingsSteps.openAsReturningUser;
import static be.pelvitra.application.settings.SettingsSteps.type;
import static be.pelvitra.application.settings.SettingsSteps.waitForWork;
import static be.pelvitra.host.UserSteps.find;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import be.pelvitra.application.app.customviews.experience.ExperienceRating;
import be.pelvitra.host.HostRunner;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

@RunWith(HostRunner.class)
@Config(qualifiers = "h3000dp")
public class GiveUsFeedbackTest {

    @Test
    public void aRatingWithATextAndAMailIsSentToTheServer() {
        Activity settings = openAsReturningUser("mlitp://settings");
        tap(settings, "Geef ons feedback");
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // "Heel goed" is the rating sent as ExperienceRating.GREAT.
        tap(settings, "Heel goed");
        type(form, "Je bericht", "Scanning works well.");
        type(form, "Je e-mailadres", "ann@example.org");
        tap(settings, "Versturen");
        waitForWork();

        List<JsonObject> feedback = BackendServer.posted("feedback");
        JsonObject sent = feedback.get(feedback.size() - 1);
        // The rating goes out as the enum ordinal, so reordering ExperienceRating's constants
        // changes the number the server receives.
        assertEquals(ExperienceRating.GREAT.ordinal(), sent.get("emotion").getAsInt());
        assertEquals("Scanning works well.", sent.get("body").getAsString());
        assertEquals("ann@example.org", sent.get("email").getAsString());
        // Here the language sits inside extraParams, not at the top level.
        assertEquals("nl", sent.getAsJsonObject("extraParams").get("language").getAsString());
    }

    @Test
    public void noRatingOrAWrongMailIsRefusedAndNothingIsSent() {
        int before = BackendServer.posted("feedback").size();
        Activity settings = openAsReturningUser("mlitp://settings");
        tap(settings, "Geef ons feedback");
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(form, "Je bericht", "Scanning works well.");
        tap(settings, "Versturen");
        // The no-rating message comes as a toast, so it is searched in the toast's view, not among
        // the screen texts.
        assertNotNull(find(ShadowToast.getLatestToast().getView(), "Kies hoe je de app vindt."));

        tap(settings, "Heel goed");
        type(form, "Je e-mailadres", "ann@example");
        tap(settings, "Versturen");
        assertTrue(texts(settings).toString(), texts(settings).contains("Dit e-mailadres is niet geldig."));
        waitForWork();
        // Compared with the count taken at the start, because other tests' posts remain.
        assertEquals(before, BackendServer.posted("feedback").size());
    }
}
