package be.pelvitra.application.settings;

import static be.pelvitra.host.UserSteps.settle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import be.pelvitra.application.app.containeractivity.ContainerActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Steps of a returning user in the settings screens. */
public final class SettingsSteps {
    private SettingsSteps() {
    }

    /** Leaves the state the first run leaves (tutorial seen, Dutch picked), then opens [link] as a push message would. */
    public static Activity openAsReturningUser(String link) {
        RuntimeEnvironment.getApplication().getSharedPreferences("loterie_nationale", Context.MODE_PRIVATE).edit()
                .putBoolean("has_seen_tutorial", true).putString("language", "nl").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("deep_link_action_bundle_key", link);
        Activity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        // The user looks at the screen a moment before tapping (the app throttles taps within 700 ms of the last).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /** Types [text] into the field labelled [hint] under [root]. */
    public static void type(View root, String hint, String text) {
        TextInputLayout field = field(root, hint);
        if (field == null) throw new AssertionError("No field \"" + hint + "\"");
        field.getEditText().requestFocus();
        field.getEditText().setText(text);
        settle();
    }

    /** Lets the time pass in which the app's queued work (WorkManager, initial delays) runs. */
    public static void waitForWork() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static TextInputLayout field(View view, String hint) {
        if (view instanceof TextInputLayout && hint.contentEquals(((TextInputLayout) view).getHint())) return (TextInputLayout) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextInputLayout found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
