/*
 * Runs QuestionSenderWorker as WorkManager would get it from TargetWorkerFactory, first against
 * BackendServer and then with the server stopped. A sent question must end in success with its
 * body and title posted to the questions endpoint, and an unreachable server must end in retry.
 */
package app.di;

import static org.junit.Assert.assertEquals;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.feedback.Question;
import be.pelvitra.applicationservice.workmanager.QuestionSenderWorker;
import be.pelvitra.applicationservice.workmanager.TargetWorkerFactory;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

import stubs.server.BackendServer;

public class FormWorkersTest extends BackendTestBase {

    /** The question worker as WorkManager gets it from the app's worker factory, run once. */
    private ListenableWorker.Result runQuestionWorker(Question question) throws Exception {
        // The factory gets the account service and DAO built by BackendTestBase.
        TargetWorkerFactory factory = new TargetWorkerFactory(ApiModule.provideAccountService(getRetrofit()), getDao());
        // The input data comes from buildInputData, and Runnable::run makes that executor run work
        // on the calling thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), QuestionSenderWorker.Companion.buildInputData(question),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // startWork().get() blocks until the worker's future completes.
        return factory.createWorker(RuntimeEnvironment.getApplication(), QuestionSenderWorker.class.getName(), params)
                .startWork().get();
    }

    @Test
    public void aQuestionIsSentAndKeptOrRetriedWhenTheServerCannotBeReached() throws Exception {
        Question question = new Question("Ann", "Peeters", "ann@example.org", "Tickets", "Where do I claim?", "nl");
        assertEquals(ListenableWorker.Result.success(), runQuestionWorker(question));
        JsonObject kept = BackendServer.posted("questions").get(0);
        assertEquals("Where do I claim?", kept.get("body").getAsString());
        assertEquals("Tickets", kept.get("title").getAsString());

        // Stopping the server mid-test makes the second send fail to connect.
        BackendServer.stop();
        assertEquals(ListenableWorker.Result.retry(), runQuestionWorker(question));
    }
}
