/*
 * Walks through the lottery club tab: adding a card by hand or by scan, refusing invalid numbers,
 * editing and deleting a stored card, and zooming the barcode. openHome writes a returning user's
 * preferences before launching through the splash screen. The other helpers find text fields by
 * their hint and read the card number last posted to the backend. Checks cover the screen texts,
 * the stored preference and the settings posts.
 */
package be.pelvitra.application.lotteryclub;

import static be.pelvitra.host.UserSteps.find;
import static be.pelvitra.host.UserSteps.follow;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.tap;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.splash.SplashActivity;
import be.pelvitra.host.Camera;
import be.pelvitra.host.HostRunner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;


@RunWith(HostRunner.class)
public class LotteryClubTest {
    /**
     * A number the app accepts; "1712345678940", which differs only in its last digit, is refused
     * in the tests below.
     */
    private static final String CARD = "1712345678946";
    /**
     * The stored preference value for a card: its number and the holder's names as JSON.
     */
    private static final String STORED = "{\"cardNumber\":\"" + CARD + "\",\"firstName\":\"Ann\",\"lastName\":\"Peeters\"}";

    /** A returning user (language picked, tutorial seen), with [card] stored if not null, opens the app. */
    private Activity openHome(String card, String deepLink) {
        Context app = RuntimeEnvironment.getApplication();
        // Preferences are written before the splash starts so the app reads them at launch;
        // putString with a null card removes the key.
        app.getSharedPreferences("loterie_nationale", 0).edit()
                .putBoolean("has_seen_tutorial", true).putString("language", "nl")
                .putString("lottery_club_card_key", card).commit();
        // A launcher intent with the deep link in an extra; a null link opens the default home
        // screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class).putExtra("deep_link_action_bundle_key", deepLink);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        settle();
        // follow returns the activity the splash screen started, the home screen.
        return follow(splash);
    }

    private Activity openClubTab(String card) {
        Activity home = openHome(card, null);
        tap(home.findViewById(R.id.action_lotteryClub));
        return home;
    }

    /** The text field labelled [hint]. */
    private static EditText field(View view, String hint) {
        if (view instanceof TextInputLayout && hint.contentEquals(((TextInputLayout) view).getHint())) {
            return ((TextInputLayout) view).getEditText();
        }
        // Depth-first search in child order; the first field whose hint matches exactly is
        // returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void type(Activity activity, String hint, String text) {
        EditText field = field(activity.getWindow().getDecorView(), hint);
        assertNotNull("No field " + hint + ": " + texts(activity), field);
        // Focus comes before the text, and settle lets the field's listeners and validation run.
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** The card number of the last settings save that reached the server, once the app's queued work has run. */
    private static String savedCardNumber() {
        // Three settle passes let queued work reach the server; the result is null if nothing was
        // posted, else the newest post's card number, which is "" after a delete.
        for (int i = 0; i < 3; i++) settle();
        List<JsonObject> saved = BackendServer.posted("settings");
        return saved.isEmpty() ? null : saved.get(saved.size() - 1).get("lotteryclub_card_number").getAsString();
    }

    private static void assertMemberPage(Activity home, String name) {
        List<String> texts = texts(home);
        assertTrue(texts.toString(), texts.contains(CARD));
        assertTrue(texts.toString(), texts.contains(name));
        assertTrue(texts.toString(), texts.contains("A club pen"));
        assertFalse(texts.toString(), texts.contains("Last year's calendar"));
        // A member page no longer offers to add a card.
        assertFalse(texts.toString(), texts.contains("Voeg je kaart toe"));
    }

    @Test
    public void aCardAddedByHandOpensTheMemberPageAndReachesTheServer() throws Exception {
        Activity home = openClubTab(null);
        List<String> welcome = texts(home);
        assertTrue(welcome.toString(), welcome.contains("A gift every month"));
        assertTrue(welcome.toString(), welcome.contains("Partner discounts"));
        tap(home, "A gift every month");
        // A benefit row opens its web address in a view intent.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("https://www.example.org/club/gift"));

        tap(home, "Voeg je kaart toe");
        tap(home, "Of voeg je kaart manueel toe");
        type(home, "Kaartnummer", CARD);
        type(home, "Voornaam (optioneel)", "Ann");
        type(home, "Achternaam (optioneel)", "Peeters");
        tap(home, "Bewaren");

        assertMemberPage(home, "Ann Peeters");
        ImageView barcode = home.findViewById(R.id.card_barcode_image);
        // A drawable on the barcode view shows the barcode was rendered for the card.
        assertNotNull(barcode.getDrawable());

        assertEquals(CARD, savedCardNumber());
    }

    @Test
    public void aMissingOrInvalidNumberIsRefusedWithItsMessage() {
        Activity home = openClubTab(null);
        tap(home, "Voeg je kaart toe");
        tap(home, "Of voeg je kaart manueel toe");
        // Clearing the number while another field is typed shows the missing-number message;
        // typing "Ann3" leaves "Ann", so the name field drops the digit.
        type(home, "Kaartnummer", "");
        type(home, "Voornaam (optioneel)", "Ann3");
        assertTrue(texts(home).toString(), texts(home).contains("Vul je kaartnummer in"));
        assertTrue(texts(home).toString(), texts(home).contains("Ann"));

        type(home, "Kaartnummer", "1712345678940");
        type(home, "Achternaam (optioneel)", "Peeters");
        assertTrue(texts(home).toString(), texts(home).contains("Dit kaartnummer is niet geldig."));
        // With an invalid number the save button is disabled; tapping it anyway keeps the error
        // and stores no card, so the preference stays at its "" default.
        assertFalse(find(home.getWindow().getDecorView(), "Bewaren").isEnabled());

        tap(home, "Bewaren");
        assertTrue(texts(home).toString(), texts(home).contains("Dit kaartnummer is niet geldig."));
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("loterie_nationale", 0)
                .getString("lottery_club_card_key", ""));
    }

    @Test
    public void aScannedCardIsStoredAndAnUnreadableOneOffersARetry() throws Exception {
        // Camera permission is granted before opening, so adding a card goes straight to the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = openClubTab(null);
        tap(home, "Voeg je kaart toe");

        // Camera.show passes the code text to the scanner in the screen's views; an invalid code
        // shows the scan error and a retry button.
        Camera.show(home.getWindow().getDecorView(), "1712345678940");
        assertTrue(texts(home).toString(), texts(home).contains("Er ging iets mis met de scan."));
        tap(home, "Probeer opnieuw");
        Camera.show(home.getWindow().getDecorView(), CARD);

        List<String> texts = texts(home);
        assertTrue(texts.toString(), texts.contains(CARD));
        assertTrue(texts.toString(), texts.contains("A club pen"));
    }

    @Test
    public void theCardIsEditedThenDeletedAfterConfirmation() throws Exception {
        // Starts with a card already stored and the deep link opening the club tab directly.
        Activity home = openHome(STORED, "mlitp://lottery_club");
        assertMemberPage(home, "Ann Peeters");

        tap(home, "Wijzigen");
        type(home, "Voornaam (optioneel)", "Anna");
        tap(home, "Wijzigingen bewaren");
        assertMemberPage(home, "Anna Peeters");

        tap(home, "Wijzigen");
        tap(home, "Mijn kaart verwijderen");
        tap(home, "Verwijderen");
        List<String> texts = texts(home);
        assertTrue(texts.toString(), texts.contains("Voeg je kaart toe"));
        assertFalse(texts.toString(), texts.contains(CARD));
        // After deletion, the newest settings post carries an empty card number.
        assertEquals("", savedCardNumber());
    }

    @Test
    public void theZoomShowsTheCardBarcode() {
        Activity home = openClubTab(STORED);
        // The zoom control opens a dialog showing the card number and its barcode.
        tap(home.findViewById(R.id.card_zoom));

        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertNotNull(find(zoom.getWindow().getDecorView(), CARD));
        ImageView barcode = zoom.findViewById(R.id.card_barcode_image);
        assertNotNull(barcode.getDrawable());
    }
}
