/*
 * Taps the sync button on the main screen and waits for the screen it starts. That screen offers
 * Install, and tapping it starts a view intent and finishes the screen.
 */
package company.km.syncosmo.android.ui.activity;

import static company.km.syncosmo.android.ui.ScreensTesting.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ui.activity.main.MainActivity;

import dji.sdk.DJISDKManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityOnboardSyncDjiTest {
    @After
    public void tearDown() {
        // The main screen started the SDK; a later test's app must start it again.
        DJISDKManager.get().uninitialize();
    }

    @Test
    public void theMainScreenOffersTheSyncDjiAppWhichInstallOpens() throws Exception {
        // setup runs the main screen through create, start and resume, which starts the SDK that
        // tearDown stops.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSyncDji).performClick();
        // Waits, with the looper running, until the main screen has started this class, then
        // builds the screen from that same intent.
        ActivityOnboardSyncDji screen = open(main, ActivityOnboardSyncDji.class);
        assertEquals("Install", ((TextView) screen.findViewById(R.id.txtNotify)).getText().toString());

        screen.findViewById(R.id.btnNotify).performClick();

        // The view intent is the link that opens the app's store page or site, started by the
        // screen itself.
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(screen.isFinishing());
    }
}
