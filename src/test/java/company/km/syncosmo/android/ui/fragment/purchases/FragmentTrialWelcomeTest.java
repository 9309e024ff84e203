/*
 * Tests the trial welcome screen ActivityTrialWelcome. With TRIAL_CONFIG cached, reached from the
 * main screen through start, it shows a trial text with a link, and its start button closes the
 * screen and records a trial range. Built directly with Robolectric, its already-member menu
 * offers restoring purchases, and choosing that closes the screen.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

import static company.km.syncosmo.android.ui.ScreensTesting.laterStart;
import static company.km.syncosmo.android.ui.ScreensTesting.start;
import static company.km.syncosmo.android.ui.ScreensTesting.until;
import static company.km.syncosmo.android.ui.ScreensTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ServicesTesting;
import company.km.syncosmo.android.StartFlow;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.preference.CloudAppPreferences;
import company.km.syncosmo.android.ui.activity.ActivityTrialWelcome;

import dji.sdk.DJISDKManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentTrialWelcomeTest {
    @After
    public void tearDown() {
        // The main screen started the SDK; a later test's app must start it again.
        DJISDKManager.get().uninitialize();
    }

    /**
     * A config that offers a 5-day trial to everyone.
     */
    private static final String TRIAL_CONFIG = "{\"marker\":\"trial\",\"trial_mode\":2,\"trial_period\":5,\"order\":[\"regular\"],"
            + "\"tiers\":[{\"name\":\"regular\",\"items\":[{\"prod_id\":\"osmo_1mpro\",\"type\":0,\"subsc_period\":1,\"title\":{\"en\":\"1 month\"}}]}]}";

    @Test
    public void theMainScreenOffersTheTrialAndStartingItStartsIt() throws Exception {
        // trial_period 5 in TRIAL_CONFIG gives the 5 days named in the text checked below.
        ServicesTesting.useCachedConfig(TRIAL_CONFIG, "trial");
        StartFlow flow = laterStart();
        ActivityController<ActivityTrialWelcome> controller = start(flow.Main, ActivityTrialWelcome.class);
        ActivityTrialWelcome screen = controller.get();
        TextView info = screen.findViewById(R.id.txtTrialInfo);
        // The info text is filled in after the screen opens, so the test waits for it to be
        // non-empty.
        until(() -> info.getText().length() > 0);
        assertEquals("Try every Pro feature free for 5 days. Read more", info.getText().toString());
        Spanned text = (Spanned) info.getText();
        // The first ClickableSpan in the text is the "Read more" link; calling its onClick
        // directly does what a tap on it would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(info);
        assertEquals("https://www.product-site.example/trial-period", shadowOf(screen).getNextStartedActivity().getDataString());

        screen.findViewById(R.id.btnStartTrial).performClick();
        // Starting the trial finishes the screen at once, yet the range stays null until the
        // activity is destroyed; the test expects it to be stored only after controller.destroy.
        assertTrue(screen.isFinishing());
        assertNull(CloudAppPreferences.INSTANCE.getTrialRange());
        controller.destroy();
        until(() -> CloudAppPreferences.INSTANCE.getTrialRange() != null);
    }

    @Test
    public void anAlreadyMemberRestoresAndLeaves() throws Exception {
        // Built directly, without the main screen and without a cached trial config.
        ActivityController<ActivityTrialWelcome> controller = Robolectric.buildActivity(ActivityTrialWelcome.class,
                ActivityTrialWelcome.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityTrialWelcome screen = controller.get();

        // txtAlreadyMember opens a menu; its restore row is clicked through the parent of the
        // matching text view.
        screen.findViewById(R.id.txtAlreadyMember).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(menu, ContextHelper.getString(R.string.have_sync_for_dji)));
        ((View) withText(menu, ContextHelper.getString(R.string.restore_purchases)).getParent()).performClick();

        // Choosing restore closes the welcome screen at once, without waiting for a restore
        // result.
        assertTrue(screen.isFinishing());
    }
}
