/*
 * Exercises the contact form dialog opened from settings. A valid question is posted to the
 * backend's questions list with the chosen topic title, the typed fields and the language. An
 * invalid mail, or no topic chosen, shows its message and posts nothing. fillForm does the shared
 * navigation and typing, and each test then taps the send button.
 */
package be.pelvitra.application.contactform;

import static be.pelvitra.application.settings.SettingsSteps.openAsReturningUser;
import static be.pelvitra.application.settings.SettingsSteps.type;
import static be.pelvitra.application.settings.SettingsSteps.waitForWork;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import be.appsolution.pelvitra.R;
import be.pelvitra.host.HostRunner;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

@RunWith(HostRunner.class)
@Config(qualifiers = "h3000dp")
public class ContactFormTest {

    /** Opens the contact form from the settings, picks the topic at [topic] and fills the form. */
    private View fillForm(Activity settings, int topic, String email) {
        tap(settings, "Contacteer ons");
        tap(settings, "Stel een vraag");
        // The form lives in a dialog, so its fields are looked up in the dialog window's views,
        // not the activity's.
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Spinner topics = form.findViewById(R.id.category_spinner);
        long now = SystemClock.uptimeMillis();
        // A touch-down at (0,0) reaches the spinner before setSelection, so the change follows a
        // touch as it would for a user; settle then lets any posted selection callback run.
        topics.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        topics.setSelection(topic);
        settle();
        type(form, "Je bericht", "Where do I claim my prize?");
        type(form, "E-mail", email);
        type(form, "Voornaam", "Ann");
        type(form, "Achternaam", "Peeters");
        return form;
    }

    @Test
    public void aValidQuestionIsSentToTheServer() {
        Activity settings = openAsReturningUser("mlitp://settings");
        fillForm(settings, 2, "ann@example.org");
        tap(settings, "Versturen");
        waitForWork();

        List<JsonObject> questions = BackendServer.posted("questions");
        // posted keeps earlier posts, so the newest entry is the one this test sent.
        JsonObject sent = questions.get(questions.size() - 1);
        assertEquals("Where do I claim my prize?", sent.get("body").getAsString());
        // Topic index 2 is sent under the title "Resultaten".
        assertEquals("Resultaten", sent.get("title").getAsString());
        assertEquals("ann@example.org", sent.get("email").getAsString());
        assertEquals("Ann", sent.get("firstName").getAsString());
        assertEquals("Peeters", sent.get("lastName").getAsString());
        assertEquals("nl", sent.get("language").getAsString());
    }

    @Test
    public void aWrongMailOrNoTopicShowsItsErrorAndSendsNothing() {
        // The count is taken first, and the final check compares against it rather than zero,
        // because posts from other tests remain in the list.
        int before = BackendServer.posted("questions").size();
        Activity settings = openAsReturningUser("mlitp://settings");
        View form = fillForm(settings, 2, "ann@example");
        tap(settings, "Versturen");
        assertTrue(texts(settings).toString(), texts(settings).contains("Dit e-mailadres is niet geldig."));

        type(form, "E-mail", "ann@example.org");
        ((Spinner) form.findViewById(R.id.category_spinner)).setSelection(0);
        settle();
        tap(settings, "Versturen");
        assertTrue(texts(settings).toString(), texts(settings).contains("Kies een onderwerp."));
        // Lets any queued background post run before counting, so a wrongly sent question would
        // show up.
        waitForWork();
        assertEquals(before, BackendServer.posted("questions").size());
    }
}
