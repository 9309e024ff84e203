package company.km.syncosmo.android.ui.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.help_classes.URLs;
import company.km.syncosmo.android.log.LogWriter;

/**
 * Starts activities with the scene transition, and builds the intents of outside screens.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Does nothing while the fragment has no activity.
     */
    public static void startActivityWithTransition(Fragment fragment, Functions.IF1<Intent, Activity> activityIntent) {
        final Activity activity = fragment.getActivity();
        if (activity != null)
            startActivityWithTransition(activity, activityIntent);
    }

    /**
     * The intent is built from the activity; a null intent, or one no app can open, starts
     * nothing.
     */
    public static void startActivityWithTransition(Activity activity, Functions.IF1<Intent, Activity> activityIntent) {
        final Intent intent = activityIntent.call(activity);
        if (intent == null)
            return;

        try {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        } catch (ActivityNotFoundException ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * A mail to the feedback address.
     */
    public static Intent intentFeedback() {
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", URLs.DjiEmailFeedback, null));
    }

    /**
     * The system screen of this app's settings, where permissions can be granted.
     */
    public static Intent intentOpenAppSettings(Activity activity) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
    }
}
