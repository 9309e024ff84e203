/*
 * Drives the app's screens through StartFlow and the main screen. On a first start the user passes
 * splash, permissions and onboarding; a later start goes straight to main. Separate tests cover
 * backing out of onboarding, refused permissions and saving the onboarding choice. The battery
 * tests put values through JNIKeyValue and wait until the main screen's text and icon catch up.
 * They read the posted notifications from the shadow notification manager. The SDK is
 * uninitialized after each test.
 */
package company.km.syncosmo.android.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.StartFlow;
import company.km.syncosmo.android.preference.AppPreferences;
import company.km.syncosmo.android.ui.ScreensTesting;
import company.km.syncosmo.android.ui.activity.ActivityInitialization;
import company.km.syncosmo.android.ui.activity.ActivityOnboard;
import company.km.syncosmo.android.ui.activity.ActivityPrePermissions;

import dji.jni.JNIKeyValue;
import dji.sdk.DJISDKManager;
import dji.sdk.keyvalue.key.DJIBatteryKey;
import dji.sdk.keyvalue.value.common.BoolMsg;
import dji.sdk.keyvalue.value.common.IntMsg;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() {
        DJISDKManager.get().uninitialize();
    }

    @Test
    public void firstStartReachesMainThroughSplashPermissionsAndOnboarding() throws Exception {
        // Each next returns the activity now on top, and finish closes it so the following next
        // can move on.
        final StartFlow flow = new StartFlow();
        final Activity splash = flow.next();
        assertTrue(splash instanceof ActivityInitialization);
        flow.finish(splash);

        final Activity permissions = flow.next();
        assertTrue(permissions instanceof ActivityPrePermissions);
        // Continue asks for the permissions, grant answers the request, and only then is the
        // screen finished.
        permissions.findViewById(R.id.btnContinue).performClick();
        StartFlow.grant(permissions);
        flow.finish(permissions);

        final Activity onboard = flow.next();
        assertTrue(onboard instanceof ActivityOnboard);
        onboard.findViewById(R.id.btnDone).performClick();
        flow.finish(onboard);

        assertMain(flow);
    }

    @Test
    public void laterStartGoesStraightToMain() throws Exception {
        // laterStart marks permissions and the tutorial as done, so after the splash nothing
        // stands before the main screen.
        assertMain(ScreensTesting.laterStart());
    }

    @Test
    public void backingOutOfTheFirstOnboardingClosesTheApp() throws Exception {
        // With permissions already asked for and granted, the screen after the splash is
        // onboarding, not permissions.
        AppPreferences.INSTANCE.savePermissionsRequested();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartFlow.PERMISSIONS);
        final StartFlow flow = new StartFlow();
        flow.finish(flow.next());

        final Activity onboard = flow.next();
        onboard.onBackPressed();
        flow.finish(onboard);

        // Backing out of the first onboarding also finishes the main screen and leaves the
        // tutorial unmarked, so the next start shows it again.
        assertTrue(flow.Main.isFinishing());
        assertFalse(AppPreferences.INSTANCE.isTutorialShowed());
    }

    @Test
    public void onboardingChoiceIsSaved() {
        // The false flag opens onboarding directly, outside the start flow.
        final ActivityOnboard onboard = Robolectric.buildActivity(ActivityOnboard.class,
                ActivityOnboard.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        StartFlow.idle();
        final RecyclerView osmoSeries = onboard.findViewById(R.id.listOsmoSeries);
        // The first item in the Osmo series list opens its details fragment, titled Osmo Pocket.
        osmoSeries.findViewHolderForAdapterPosition(0).itemView.performClick();
        StartFlow.idle();
        final View details = onboard.getSupportFragmentManager().findFragmentByTag("tabFragmentOnboardDeviceDetails").requireView();
        assertEquals("Osmo Pocket", ((TextView) details.findViewById(R.id.txtTitle)).getText().toString());

        // Done on the details saves the tutorial as shown and closes onboarding.
        details.findViewById(R.id.btnDone).performClick();
        StartFlow.idle();

        assertTrue(onboard.isFinishing());
        assertTrue(AppPreferences.INSTANCE.isTutorialShowed());
    }

    @Test
    public void refusedPermissionsKeepThePermissionsScreen() {
        final ActivityPrePermissions permissions = Robolectric.buildActivity(ActivityPrePermissions.class).setup().get();
        // Only the first of the three results is granted. The screen stays open with the storage
        // panel shown.
        permissions.onRequestPermissionsResult(8192, StartFlow.PERMISSIONS, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        StartFlow.idle();

        assertFalse(permissions.isFinishing());
        assertTrue(permissions.findViewById(R.id.pnlStoragePermission).isShown());
    }

    /**
     * Below 20 % one notice comes and below 10 % another, each once per connection; charging shows
     * its icon and brings none.
     */
    @Test
    public void mainScreenShowsTheCamerasBatteryAndItsLowNotices() throws Exception {
        // The camera starts at 100 %, and waiting for it ensures the battery updates have reached
        // the screen before the test changes them.
        final Activity main = ScreensTesting.laterStart().Main;
        ScreensTesting.until(() -> batteryText(main).equals("100 %"));

        // At 15 % the icon changes to the 20 % one and the first notice comes.
        charge(main, 15);
        assertEquals(R.drawable.ic_battery_20, batteryIcon(main));
        assertEquals(List.of("Device battery is critically low"), notices());
        // A second reading under 20 % brings no new notice.
        charge(main, 14);
        assertEquals(List.of("Device battery is critically low"), notices());
        // Falling to 7 % adds the second notice; the list is sorted, so the order of posting does
        // not matter.
        charge(main, 7);
        assertEquals(List.of("Device battery is critically low", "Your battery is lower than 10%"), notices());

        // The charging flag changes only the icon. The text stays at 7 % and no third notice is
        // posted.
        JNIKeyValue.put(DJIBatteryKey.create(DJIBatteryKey.KeyBatteryIsBeingCharged), new BoolMsg(true));
        ScreensTesting.until(() -> batteryIcon(main) == R.drawable.ic_battery_charging);
        assertEquals("7 %", batteryText(main));
        assertEquals(2, notices().size());
    }

    @Test
    public void remainingChargeInMilliampHoursShowsAsPercent() throws Exception {
        final Activity main = ScreensTesting.laterStart().Main;
        ScreensTesting.until(() -> batteryText(main).equals("100 %"));

        // The capacity is set before the remaining charge, and 1500 of 3000 mAh shows as 50 %.
        JNIKeyValue.put(DJIBatteryKey.create(DJIBatteryKey.KeyFullChargeCapacity), new IntMsg(3000));
        JNIKeyValue.put(DJIBatteryKey.create(DJIBatteryKey.KeyChargeRemaining), new IntMsg(1500));
        ScreensTesting.until(() -> batteryText(main).equals("50 %"));
    }

    /**
     * Sets the percent and waits until the text shows it, so the icon and notices are checked
     * against the new value.
     */
    private static void charge(Activity main, int percent) throws InterruptedException {
        JNIKeyValue.put(DJIBatteryKey.create(DJIBatteryKey.KeyChargeRemainingInPercent), new IntMsg(percent));
        ScreensTesting.until(() -> batteryText(main).equals(percent + " %"));
    }

    private static String batteryText(Activity main) {
        return ((TextView) main.findViewById(R.id.txtBattery)).getText().toString();
    }

    private static int batteryIcon(Activity main) {
        // Compares by the resource id the shown drawable was created from, so it can be checked
        // against the R.drawable ids.
        return shadowOf(((ImageView) main.findViewById(R.id.imgBattery)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> notices() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> texts = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a notification without text into the string null instead of
            // failing.
            texts.add(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        // Sorting makes the result independent of the order the notices were posted in.
        texts.sort(null);
        return texts;
    }

    /**
     * The flow has no screen left to open, the main screen is not finishing and its connection
     * status shows some text.
     */
    private static void assertMain(StartFlow flow) {
        assertNull(flow.next());
        assertFalse(flow.Main.isFinishing());
        assertNotEquals("", ((TextView) flow.Main.findViewById(R.id.txtConnection)).getText().toString());
    }
}
