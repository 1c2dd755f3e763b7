/*
 * Feeds push messages straight into the app's messaging service and follows what comes out: a
 * notification built by queued work, its tap intent, and the screen that intent opens. It also
 * checks that no work is queued for a message without text, or while notifications are off. A
 * further check confirms that a new token is stored and triggers one token request. The helpers
 * are used in order: deliver, then posted, then tapped.
 */
package be.pelvitra.application.firebaseservices;

import static be.pelvitra.application.app.FirstRunTest.firstRun;
import static be.pelvitra.host.UserSteps.follow;
import static be.pelvitra.host.UserSteps.settle;
import static be.pelvitra.host.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.work.WorkManager;

import be.appsolution.pelvitra.R;
import be.pelvitra.application.app.splash.SplashActivity;
import be.pelvitra.host.HostRunner;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import stubs.server.BackendServer;

@RunWith(HostRunner.class)
public class MessagingServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A shadow of the system notification manager; JUnit builds a new test instance per test, so
     * each test gets its own field.
     */
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    /** Delivers a push message with these data pairs to the manifest's service, as the library does. */
    private MessagingService deliver(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Arguments alternate key and value; an odd count fails on the last key with an index
        // error.
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        // A new service is built and created for each message, as the system would.
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data, null));
        return service;
    }

    /** The notification the message's work posts, once it shows. */
    private Notification posted() {
        // The notification comes from background work, so the helper settles up to 20 times until
        // one appears, then requires exactly one.
        for (int i = 0; i < 20 && notifications.getAllNotifications().isEmpty(); i++) settle();
        List<Notification> all = notifications.getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Taps the notification: Android sends its intent and the app opens where it points. */
    private Intent tapped(Notification notification) throws Exception {
        // Fires the notification's pending intent; the activity it starts is read from the
        // application's shadow.
        notification.contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPushMessageShowsItsNotificationWhoseTapOpensTheLinkedScreen() throws Exception {
        firstRun();

        // The title uses + for a space and the body uses %20; the title check below shows the +
        // shown as a space.
        deliver("title", "Nieuwe+jackpot", "body", "Vraag%20het%20ons", "url", "mlitp://contact_us",
                "media_url1", BackendServer.baseUrl() + "img/jackpot.png");
        Notification notification = posted();
        assertEquals("mlitp_channel_id", notification.getChannelId());
        assertEquals("Nieuwe jackpot", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The expanded view is the one with the message's picture.
        assertEquals(R.layout.layout_custom_notification_large, notification.bigContentView.getLayoutId());

        Intent open = tapped(notification);
        // The tapped intent starts the splash screen, which passes on to home and then to the
        // linked screen; hence the two follow calls.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        settle();
        Activity home = follow(splash);
        Activity screen = follow(home);
        assertTrue(texts(screen).toString(), texts(screen).contains("Contacteer ons"));
    }

    @Test
    public void aMessageWithOnlyAnExternalLinkOpensTheBrowser() throws Exception {
        // Only url_ext is given, so the tap opens that address as a view intent.
        deliver("title", "Festival", "body", "Kom+langs", "url_ext", "https://example.org/festival");
        Intent open = tapped(posted());
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://example.org/festival"), open.getData());
    }

    @Test
    public void nothingIsQueuedForAMessageWithoutTextOrWhileNotificationsAreOff() throws Exception {
        // The first message has a link but no title or body; the second is sent after
        // notifications are turned off. Neither may leave work under the buildNotifications tag.
        deliver("url", "mlitp://results");
        notifications.setNotificationsEnabled(false);
        deliver("title", "Resultaten", "body", "Bekijk ze");
        settle();
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("buildNotifications").get().isEmpty());
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void aNewTokenReachesTheAuthorization() {
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        int asked = BackendServer.tokenRequests();
        service.onNewToken("push-token-2");
        settle();
        assertEquals("push-token-2", service.authService.getTokenLiveData().getValue());
        // Exactly one token request is added by the new token.
        assertEquals(asked + 1, BackendServer.tokenRequests());
        assertFalse(service.authService.getToken().isEmpty());
    }
}
