/*
 * Turns on one game's notifications from settings as a returning user, then checks what the app
 * sends out: the switch states it posts to the stub backend and the Firebase topic it subscribes
 * to.
 */
package be.pelvitra.application.pushnotifications;

import static be.pelvitra.application.settings.SettingsSteps.openAsReturningUser;
import static be.pelvitra.application.settings.SettingsSteps.waitForWork;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import be.pelvitra.host.HostRunner;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.server.BackendServer;

@RunWith(HostRunner.class)
@Config(qualifiers = "h3000dp")
public class PushNotificationsTest {

    @Test
    public void aSwitchTurnedOnIsSavedOnBackToTheServerAndTheTopics() {
        Activity settings = openAsReturningUser("mlitp://settings");
        tap(settings, "Meldingen");
        tap(settings, "EuroMillions");
        // Leaving with back is what saves; settle runs the pending screen work and waitForWork
        // lets queued background work finish before the server is read.
        settings.onBackPressed();
        settle();
        waitForWork();

        List<JsonObject> posted = BackendServer.posted("notifications");
        // The last post is taken, so the check reads the state after this change.
        JsonObject saved = posted.get(posted.size() - 1);
        assertTrue(saved.get("Elot").getAsBoolean());
        assertEquals(false, saved.get("Lotto6").getAsBoolean());
        assertEquals(false, saved.get("general").getAsBoolean());
        // The topic joins the platform, the upper-case language and the lower-case game key with
        // underscores.
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics().contains("android_NL_elot"));
    }
}
