/*
 * Checks the settings view model against a cached remote config holding one promo tier, and the
 * deadline view model against its built-in deadline. Results arrive through LiveData and are read
 * with await and a predicate on the value.
 */
package company.km.syncosmo.android.help_classes;

import static company.km.syncosmo.android.ServicesTesting.await;
import static company.km.syncosmo.android.ServicesTesting.useCachedConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.instacart.library.truetime.TrueTime;

import company.km.syncosmo.android.remote_configs.EPromoCodeStatus;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelSettingsTest {
    /**
     * A promo code typed in the settings gets its status, with the caller's bundle; the settings
     * show the app's version.
     */
    @Test
    public void aPromoCodeGetsItsStatus() throws Exception {
        // The tier ends one day from now, written as an ISO-8601 instant in whole seconds, so the
        // SUMMER code is still valid when checked.
        String end = Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString();
        useCachedConfig("{\"marker\": \"promo\", \"tiers\": [{\"name\": \"summer\", \"promo_ids\": [\"SUMMER\"],"
                + " \"promo_end\": \"" + end + "\"}]}", "promo");
        ViewModelSettings model = new ViewModelSettings();
        Bundle bundle = new Bundle();

        model.getPromoTierStatus("SUMMER", bundle);

        // The predicate accepts the first value posted.
        TierStatus status = await(model.getLivePromoTierStatus(), s -> true);
        assertEquals(EPromoCodeStatus.OK, status.getStatus());
        assertEquals("SUMMER", status.getCode());
        // The bundle passed in comes back as the same object.
        assertSame(bundle, status.getBundle());
        assertEquals("1.0 (1)", model.getAppVersion());
    }

    /**
     * Without a deadline in the config the built-in one, long past, holds.
     */
    @Test
    public void theDeadlinePassed() throws Exception {
        // Initialises TrueTime before the deadline model reads the time.
        TrueTime.build().initialize();

        // Waits until the model reports that the deadline has passed.
        assertTrue(await(new ViewModelDeadline().getIsDeadline(), passed -> passed));
    }
}
