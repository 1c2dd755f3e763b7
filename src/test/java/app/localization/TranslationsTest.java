/*
 * Runs the localization library in Robolectric against a local translation server. It checks the
 * asset text seen at first start, the server update that replaces it, the server's language list
 * and locale changes. The server starts once for the class, and each test points
 * LocalizationSettings at it before the library is started. startIn starts the Localizer and
 * blocks until the first update callback, so each test begins with updated texts. await keeps
 * idling the main looper while it polls, so tasks posted there can run.
 */
package app.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.di.CommonTags;

import com.fendalix.localizationmodule.Configuration;
import com.fendalix.localizationmodule.Localizer;
import com.fendalix.localizationmodule.model.AvailableLanguage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.TranslationServer;

/** The translations as the app loads them: asset at first start, server update, languages, locale change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranslationsTest {
    /**
     * Shared by all tests in the class; started in startServer and stopped in stopServer.
     */
    private static TranslationServer server;

    private Context context;
    /**
     * Read inside the initialize callback, before any server update is applied; the first-start
     * test expects the asset's "Home" here.
     */
    private final AtomicReference<String> textAtStart = new AtomicReference<>();
    /**
     * Set by the update callback. startIn clears it after the first update, so a later await on it
     * only sees the next update.
     */
    private final AtomicBoolean updated = new AtomicBoolean();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TranslationServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        LocalizationSettings.setBaseUrl(server.getBaseUrl());
        LocalizationSettings.setSecret(server.getSecret());
        context = RuntimeEnvironment.getApplication();
    }

    /** Starts the library as LocalizationServiceImpl does, and waits for the first update check to be applied. */
    private Localizer startIn(Locale locale) {
        Localizer localizer = Localizer.getInstance();
        localizer.initialize(context, initialized -> textAtStart.set(localizer.getString("Common.home_title")), locale,
                new Configuration(LocalizationSettings.getBaseUrl(), LocalizationSettings.getSecret(), CommonTags.tags));
        localizer.setUpdateCallback(() -> updated.set(true));
        // Blocks until the first update check has been applied; texts read before this may still
        // be the asset's.
        await(updated::get);
        // Cleared so the French update in changingTheLocaleSwitchesTheTexts is not taken for the
        // Dutch one.
        updated.set(false);
        return localizer;
    }

    private static void await(BooleanSupplier condition) {
        // Deadline 10 seconds from now; once it passes, the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs whatever is queued on the main looper; without it, callbacks posted there would
            // never run and every wait would time out.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted sleep ends the test as a failure rather than going on with the
                // condition unmet.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void firstStartShowsTheAssetTextThenTheServerUpdateReplacesIt() {
        Localizer localizer = startIn(new Locale("nl"));

        assertEquals("Home", textAtStart.get());
        // The server update has replaced the asset's "Home" with the Dutch text.
        assertEquals("Overzicht", localizer.getString("Common.home_title"));
        assertEquals("Probeer opnieuw", localizer.getString("Common.button_retry"));
        assertEquals("Instellingen", localizer.getString("Common.settings_title"));
        // The update is kept on disk as nl.json in the app's files directory.
        assertTrue(new File(context.getFilesDir(), "nl.json").isFile());
    }

    @Test
    public void theLanguageListComesFromTheServer() {
        Localizer localizer = startIn(new Locale("nl"));
        AtomicReference<List<AvailableLanguage>> received = new AtomicReference<>();

        localizer.getAvailableLanguages(received::set);
        await(() -> received.get() != null);

        List<String> names = new ArrayList<>();
        for (AvailableLanguage language : received.get()) {
            names.add(language.getCode() + "=" + language.getName());
        }
        // Codes and names are compared in the order the server lists them.
        assertEquals(List.of("nl=Nederlands", "fr=Français", "de=Deutsch", "en=English"), names);
    }

    @Test
    public void changingTheLocaleSwitchesTheTexts() {
        Localizer localizer = startIn(new Locale("nl"));
        AtomicReference<Locale> changedTo = new AtomicReference<>();

        localizer.changeLocale(new Locale("fr"), context, (changed, locale) -> {
            if (changed) changedTo.set(locale);
        });
        await(() -> changedTo.get() != null);

        assertEquals(new Locale("fr"), changedTo.get());
        assertEquals("Réglages", localizer.getString("Common.settings_title"));
        assertEquals("fr", localizer.getCurrentLocaleIdentifier());
        // The French update check runs as well; wait for it so nothing is left in flight.
        await(updated::get);
        // The French update has now replaced the home title as well.
        assertEquals("Aperçu", localizer.getString("Common.home_title"));
    }

    @Test
    public void aLanguageWithoutTextsKeepsTheCurrentOneAndNoLanguageGoesBackToTheDefault() {
        Localizer localizer = startIn(new Locale("fr"));
        List<String> answers = new ArrayList<>();

        // Italian has no texts, so the callback gets false and the current locale fr.
        localizer.changeLocale(new Locale("it"), context, (changed, locale) -> answers.add(changed + " " + locale));
        await(() -> answers.size() == 1);
        // A null locale goes back to the default, nl, and reports true.
        localizer.changeLocale(null, context, (changed, locale) -> answers.add(changed + " " + locale));
        await(() -> answers.size() == 2);

        assertEquals(List.of("false fr", "true nl"), answers);
        // The Dutch texts are back after the return to nl.
        assertEquals("Instellingen", localizer.getString("Common.settings_title"));
    }
}
