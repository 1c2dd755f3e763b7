/*
 * Shared steps for the results tests: start the app as a returning user, store a scanned ticket
 * the way the app does, and ask the stub backend directly for a game's latest draw. latestDraw
 * fetches a token and then the draw over HttpURLConnection. numbers, firstDraw and day pick fields
 * out of the returned game event. The helpers keep no state. Expected values come from the same
 * server the app talks to, so tests follow whatever it serves.
 */
package be.pelvitra.application.results;

import static be.pelvitra.host.UserSteps.follow;
import static be.pelvitra.host.UserSteps.settle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.cache.query.RealmQueryRepository;
import app.data.RealmConfigFactory;
import app.di.EncryptionKeyFactory;
import app.prefs.SharedPrefsStore;
import app.ticket.ScanTicket;
import app.ticket.TicketRepositoryImpl;
import be.pelvitra.application.app.home.HomeActivity;
import be.pelvitra.application.app.splash.SplashActivity;
import be.pelvitra.applicationservice.encryption.KeyStoreCertificateProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** A returning user's start, the tickets the app keeps, and what the stand-in server says was drawn. */
public final class ResultSteps {
    private ResultSteps() {
    }

    /** Starts the app from its launcher as the first run left it (Dutch picked, tutorial seen), with a link if given. */
    public static HomeActivity startReturning(String deepLink) {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the splash screen already reads these settings when it
        // starts.
        app.getSharedPreferences("loterie_nationale", Context.MODE_PRIVATE).edit()
                .putBoolean("has_seen_tutorial", true).putString("language", "nl").commit();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        if (deepLink != null) launch.putExtra("deep_link_action_bundle_key", deepLink);
        // setup() takes the splash screen through to a resumed, visible state before settle lets
        // it move on.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        settle();
        return follow(splash);
    }

    /** Keeps a scanned ticket as a scan does: in the app's Realm, by game and draw day. */
    public static void saveTicket(String number, String game, LocalDate drawDay) {
        Context app = RuntimeEnvironment.getApplication();
        // Realm.init has to run before getInstance can open a database.
        Realm.init(app);
        // The configuration and key come through the app's own factories, so the ticket lands in
        // the database the app reads.
        Realm realm = Realm.getInstance(RealmConfigFactory.provideRealmConfiguration(
                EncryptionKeyFactory.provideInstance(new KeyStoreCertificateProvider(app, new SharedPrefsStore(app)))));
        // The draw day becomes epoch millis at midnight Brussels time; in winter, at UTC+1, that
        // is 23:00 UTC of the day before.
        long draw = drawDay.atStartOfDay(ZoneId.of("Europe/Brussels")).toInstant().toEpochMilli();
        new TicketRepositoryImpl(new RealmQueryRepository(realm))
                .saveTicket(new ScanTicket(number, "", game, System.currentTimeMillis(), List.of(draw)));
    }

    /** The game's latest draw as the stand-in server answers it. */
    public static JsonObject latestDraw(String game) throws IOException {
        String base = BackendServer.baseUrl();
        HttpURLConnection token = (HttpURLConnection) new URL(base + "token").openConnection();
        // setDoOutput with a written body makes this a POST of form-encoded client credentials.
        token.setDoOutput(true);
        try (OutputStream out = token.getOutputStream()) {
            out.write(("client_id=" + BackendServer.clientId() + "&client_secret=" + BackendServer.clientSecret()
                    + "&grant_type=client_credentials").getBytes(StandardCharsets.UTF_8));
        }
        HttpURLConnection draw = (HttpURLConnection) new URL(base
                + "lonalo/historicaldraws/1.1.0/latest?language=nl&game=" + game).openConnection();
        // read(token) reads the token response here, and its bearer token authorises the draw
        // request.
        draw.setRequestProperty("Authorization", "Bearer " + read(token).get("access_token").getAsString());
        // Only the first game event is returned, which the callers take as the latest draw.
        return read(draw).getAsJsonArray("gameevents").get(0).getAsJsonObject();
    }

    /** The numbers a draw shows, main then bonus, in its order. */
    public static List<String> numbers(JsonObject event) {
        // Only the first result set of the first game draw is read.
        JsonObject set = firstDraw(event).getAsJsonArray("resultsets").get(0).getAsJsonObject();
        // mainvalues is one space-separated string, so "3 12 25" becomes three entries; bonus
        // values, when present, follow in the same way.
        List<String> numbers = new ArrayList<>(List.of(set.get("mainvalues").getAsString().split(" ")));
        if (set.has("bonusvalues")) numbers.addAll(List.of(set.get("bonusvalues").getAsString().split(" ")));
        return numbers;
    }

    public static JsonObject firstDraw(JsonObject event) {
        return event.getAsJsonArray("gamedraws").get(0).getAsJsonObject();
    }

    public static LocalDate day(JsonObject event) {
        // drawdate is day first, then month, then four-digit year; any other shape throws
        // DateTimeParseException.
        return LocalDate.parse(event.get("drawdate").getAsString(), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    private static JsonObject read(HttpURLConnection connection) throws IOException {
        // The whole body is read as UTF-8 and parsed as one JSON object; an error status makes
        // getInputStream throw IOException.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
