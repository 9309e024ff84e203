/*
 * Shows the delete-blobs tooltip over a button of the trial welcome screen. It checks that the
 * tooltip appears, reports its dismissal through the listener, and is not shown a second time. The
 * tooltip is found by its text in the decor view, and tapping the text's parent closes it.
 */
package company.km.syncosmo.android.help_classes;

import static company.km.syncosmo.android.ui.ScreensTesting.until;
import static company.km.syncosmo.android.ui.ScreensTesting.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ui.activity.ActivityTrialWelcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import me.toptas.fancyshowcase.FancyShowCaseView;

@RunWith(RobolectricTestRunner.class)
public class TooltipUtilTest {
    @Test
    public void aTooltipShowsOnceAndReportsItsDismissal() throws Exception {
        ActivityTrialWelcome activity = Robolectric.buildActivity(ActivityTrialWelcome.class).setup().get();
        View target = activity.findViewById(R.id.btnStartTrial);
        String text = ContextHelper.getString(R.string.tooltip_delete_screen);

        // The listener is set after the call that shows the tooltip, yet the dismissal below still
        // reaches it.
        TooltipUtil.TooltipContext tooltip = TooltipUtil.tooltipDeleteBlobs(activity, target);
        AtomicBoolean dismissed = new AtomicBoolean();
        tooltip.setDismissListener(() -> dismissed.set(true));
        until(() -> FancyShowCaseView.isVisible(activity));
        View shown = withText(activity.getWindow().getDecorView(), text);
        assertNotNull(shown);

        ((View) shown.getParent()).performClick();
        assertTrue(dismissed.get());
        assertFalse(FancyShowCaseView.isVisible(activity));
        // cancel returns false once the tooltip is already gone.
        assertFalse(tooltip.cancel());

        // A second request over the same target: after a second of main-looper time no view
        // carries the text, so the tooltip shows only once.
        TooltipUtil.tooltipDeleteBlobs(activity, target);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(withText(activity.getWindow().getDecorView(), text));
    }
}
