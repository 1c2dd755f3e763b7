/*
 * Runs each upload worker once, through the worker factory that the app's WorkManager
 * configuration holds, and checks its result and what reached the backend server. With valid
 * input, settings, notifications and feedback are posted with the expected fields. When the server
 * fails posts, every worker asks for a retry. With empty input, every worker fails for good.
 * validInputs provides the valid input for all four workers.
 */
package be.pelvitra.applicationservice.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import app.feedback.Feedback;
import app.feedback.FeedbackExtraParams;
import app.feedback.Question;
import be.pelvitra.host.HostRunner;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

@RunWith(HostRunner.class)
public class WorkersTest {

    /** The worker as WorkManager gets it from the factory the app set it up with, run once. */
    private static ListenableWorker.Result run(Class<? extends ListenableWorker> worker, Data input) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Each run gets a new work ID, and Runnable::run runs the work on the calling thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // createWorkerWithDefaultFallback uses the app's factory and builds the worker by
        // reflection only when the factory returns none.
        return WorkManagerImpl.getInstance(app).getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, worker.getName(), params).startWork().get();
    }

    private static JsonObject lastPosted(String kind) {
        List<JsonObject> posted = BackendServer.posted(kind);
        // Takes the most recent post of that kind. It throws if nothing of that kind was posted.
        return posted.get(posted.size() - 1);
    }

    private static Map<Class<? extends ListenableWorker>, Data> validInputs() {
        // Insertion order keeps the topics, and the workers below, in a fixed order.
        Map<String, Boolean> topics = new LinkedHashMap<>();
        topics.put("results", true);
        topics.put("jackpot", false);
        Map<Class<? extends ListenableWorker>, Data> inputs = new LinkedHashMap<>();
        // The language is given here in lower case, and the test expects it in upper case in the
        // posted body.
        inputs.put(SettingsSaveWorker.class, SettingsSaveWorker.Companion.buildInputData("device-7", "nl", "6001234"));
        inputs.put(NotificationsSaveWorker.class, NotificationsSaveWorker.Companion.buildInputData(topics));
        // The question worker gets valid input here but is only used by the retry and failure
        // tests.
        inputs.put(FeedbackSenderWorker.class, FeedbackSenderWorker.Companion.buildInputData(
                new Feedback(4, "Clear results page", "ann@example.org", new FeedbackExtraParams("fr"))));
        inputs.put(QuestionSenderWorker.class, QuestionSenderWorker.Companion.buildInputData(
                new Question("Ann", "Peeters", "ann@example.org", "Tickets", "Where do I claim?", "nl")));
        return inputs;
    }

    @Test
    public void settingsNotificationsAndFeedbackReachTheServer() throws Exception {
        Map<Class<? extends ListenableWorker>, Data> inputs = validInputs();

        assertEquals(ListenableWorker.Result.success(), run(SettingsSaveWorker.class, inputs.get(SettingsSaveWorker.class)));
        JsonObject settings = lastPosted("settings");
        assertEquals("device-7", settings.get("device_udid").getAsString());
        // "nl" from the input is posted as "NL".
        assertEquals("NL", settings.get("language").getAsString());
        assertEquals("android", settings.get("platform").getAsString());
        assertEquals("6001234", settings.get("lotteryclub_card_number").getAsString());

        assertEquals(ListenableWorker.Result.success(), run(NotificationsSaveWorker.class, inputs.get(NotificationsSaveWorker.class)));
        JsonObject notifications = lastPosted("notifications");
        assertTrue(notifications.get("results").getAsBoolean());
        assertFalse(notifications.get("jackpot").getAsBoolean());

        assertEquals(ListenableWorker.Result.success(), run(FeedbackSenderWorker.class, inputs.get(FeedbackSenderWorker.class)));
        JsonObject feedback = lastPosted("feedback");
        // The first argument of the feedback, 4, reaches the server as its "emotion" value.
        assertEquals(4, feedback.get("emotion").getAsInt());
        assertEquals("Clear results page", feedback.get("body").getAsString());
        // The extra parameters are posted as a nested object.
        assertEquals("fr", feedback.getAsJsonObject("extraParams").get("language").getAsString());
    }

    @Test
    public void aServerErrorMakesEveryWorkerRetry() throws Exception {
        // The server rejects every post from here on, so each worker's upload fails.
        BackendServer.failPosts();
        for (Map.Entry<Class<? extends ListenableWorker>, Data> input : validInputs().entrySet()) {
            // The worker's simple name is the message, so a failing assertion names the worker.
            assertEquals(input.getKey().getSimpleName(), ListenableWorker.Result.retry(), run(input.getKey(), input.getValue()));
        }
    }

    @Test
    public void missingInputFailsEveryWorkerForGood() throws Exception {
        for (Class<? extends ListenableWorker> worker : validInputs().keySet()) {
            // Empty input must end in failure, not retry, so WorkManager does not run it again.
            assertEquals(worker.getSimpleName(), ListenableWorker.Result.failure(), run(worker, Data.EMPTY));
        }
    }
}
