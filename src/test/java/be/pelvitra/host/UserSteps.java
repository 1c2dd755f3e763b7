package be.pelvitra.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the host: waits for the screen to settle, reads it, taps what it shows. */
public final class UserSteps {
    private UserSteps() {
    }

    /** Lets a second go by on the main looper while the app's background answers (server, database) arrive. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until [text] shows (the slow answers of a busy machine included); then the texts. */
    public static List<String> waitFor(Activity activity, String text) {
        for (int i = 0; i < 30 && !texts(activity).contains(text); i++) settle();
        return texts(activity);
    }

    /** The dialogs showing, the top one first. */
    private static List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) showing.add(0, dialog);
        return showing;
    }

    /** The visible texts of the activity's window, then of the dialogs showing, the top one first. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : dialogs()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the visible view showing [text] (on the dialogs showing first), as a finger would. */
    public static void tap(Activity activity, String text) {
        View view = null;
        for (Dialog dialog : dialogs()) if (view == null) view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("Nothing shows \"" + text + "\": " + texts(activity));
        tap(view);
    }

    /** Opens the activity that [from] started, as Android would, and lets it settle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("Nothing started from " + from.getClass().getSimpleName() + ": " + texts(from));
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, next).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps [view], or the nearest clickable view holding it. */
    public static void tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        settle();
    }

    /** Drags [view] leftwards across its width with a finger, as a swipe to delete does. */
    public static void swipeLeft(View view) {
        drag(view, view.getWidth() - 10, view.getHeight() / 2f, -view.getWidth(), 0);
    }

    /** Pulls [view] down from near its top by half its height, as a pull to refresh does. */
    public static void pullDown(View view) {
        drag(view, view.getWidth() / 2f, 10, 0, view.getHeight() / 2f);
    }

    /** A finger put down at ([fromX], [fromY]) in [view] and moved by ([dx], [dy]) before it lifts. */
    private static void drag(View view, float fromX, float fromY, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + fromX;
        float y = at[1] + fromY;
        long start = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x + i * dx / 10f, y + i * dy / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        settle();
    }

    /** Presses and holds [view], or the nearest view holding it that takes a long press. */
    public static void longPress(View view) {
        View target = view;
        while (!target.isLongClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performLongClick();
        settle();
    }

    /** The first visible view of [type] under [view]. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
