package be.pelvitra.application.draw.result;

import static be.pelvitra.application.settings.SettingsSteps.openAsReturningUser;
import static be.pelvitra.application.settings.SettingsSteps.waitForWork;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import be.pelvitra.host.HostRunner;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.server.BackendServer;

@RunWith(HostRunner.class)
@Config(qualifiers = "h3000dp")
public class LanguageTest {

    @Test
    public void anotherLanguageChangesTheTextsAndReachesTheServer() {
        Activity settings = openAsReturningUser("mlitp://settings");
        tap(settings, "Taal");
        assertTrue(texts(settings).containsAll(List.of("Deutsch", "Français", "Nederlands")));
        tap(settings, "Français");
        settings.onBackPressed();
        settle();
        waitForWork();

        assertTrue(texts(settings).toString(), texts(settings).containsAll(List.of("Réglages", "Langue", "Contactez-nous")));
        List<JsonObject> posted = BackendServer.posted("settings");
        assertEquals("FR", posted.get(posted.size() - 1).get("language").getAsString());
    }
}
