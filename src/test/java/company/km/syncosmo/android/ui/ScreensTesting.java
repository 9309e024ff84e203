package company.km.syncosmo.android.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import company.km.syncosmo.android.StartFlow;
import company.km.syncosmo.android.preference.AppPreferences;

import dji.sdk.DJISDKManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the screens tests share: opening the activity another one started, waiting while the main
 * looper runs, and finding a view by its text.
 */
public final class ScreensTesting {
    private ScreensTesting() {
    }

    /**
     * Opens the activity of the class given that the given one started last.
     */
    public static <T extends Activity> T open(Activity from, Class<T> expected) throws InterruptedException {
        return start(from, expected).get();
    }

    /**
     * As open, giving the activity's controller; waits for the activity to be started.
     */
    public static <T extends Activity> ActivityController<T> start(Activity from, Class<T> expected) throws InterruptedException {
        Intent[] intent = new Intent[1];
        until(() -> {
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
                if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName()))
                    intent[0] = next;
            }
            return intent[0] != null;
        });
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Runs the main looper, its clock going on with the time, until the condition holds (20 s at
     * most), and fails if it never does.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /**
     * The shown view under root whose text is the text given, or null.
     */
    public static View withText(View root, CharSequence text) {
        if (root instanceof TextView && root.isShown() && text.toString().equals(((TextView) root).getText().toString()))
            return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A later start of the app: the first run is done and the permissions given, then the app
     * starts again and its main screen opens after the splash screen.
     */
    public static StartFlow laterStart() throws InterruptedException {
        // An SDK left started by an earlier test in this sandbox would keep the new start's camera away.
        DJISDKManager.get().uninitialize();
        AppPreferences.INSTANCE.savePermissionsRequested();
        AppPreferences.INSTANCE.saveTutorialShowed();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartFlow.PERMISSIONS);
        RuntimeEnvironment.getApplication().onCreate();
        StartFlow flow = new StartFlow();
        flow.finish(flow.next());
        return flow;
    }
}
