/*
 * Opens the contact screen by deep link as a returning user and checks that the call button starts
 * a dial intent, not a direct call, for the number shown in its label.
 */
package be.pelvitra.application.contactus;

import static be.pelvitra.application.settings.SettingsSteps.openAsReturningUser;
import static be.pelvitra.host.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import be.pelvitra.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(HostRunner.class)
@Config(qualifiers = "h3000dp")
public class ContactUsTest {

    @Test
    public void callUsDialsTheLineOfTheLanguage() {
        Activity contact = openAsReturningUser("mlitp://contact_us");
        tap(contact, "Bel ons: 080000002");
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries the same number as the button label.
        assertEquals("tel:080000002", dial.getDataString());
    }
}
