package company.km.syncosmo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import company.km.syncosmo.android.ui.activity.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Runs MainActivity in Robolectric and opens, one by one, the activities it starts, handing their
 * results back to it.
 */
public class StartFlow {
    public static final String[] PERMISSIONS = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_COARSE_LOCATION"};

    public final MainActivity Main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private ShadowActivity.IntentForResult _request;

    /**
     * Opens the next activity started for a result, passing over the system's permission dialog;
     * null when there is none.
     */
    public Activity next() {
        do {
            _request = shadowOf(Main).getNextStartedActivityForResult();
        } while (_request != null && _request.intent.getComponent() == null);
        if (_request == null)
            return null;
        final ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                classOf(_request.intent), _request.intent).setup();
        idle();
        return controller.get();
    }

    /**
     * Waits, on the main looper and the clock, until the activity finishes, then gives its result
     * to MainActivity. The splash screen measures real time, so this takes a few seconds there.
     */
    public void finish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        shadowOf(Main).receiveResult(_request.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        idle();
    }

    /**
     * Grants the permissions and tells the permissions screen the user allowed them.
     */
    public static void grant(Activity permissions) {
        shadowOf(permissions.getApplication()).grantPermissions(PERMISSIONS);
        permissions.onRequestPermissionsResult(8192, PERMISSIONS, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
