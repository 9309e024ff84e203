/*
 * Checks which offer tier TierCalculator picks, by region and by elapsed time, and how promo codes
 * resolve. Each test parses one JSON config with a regular order, a regional order, promo tiers
 * and an expired promo list. It then calculates against the shared CloudAppPreferences. Tests seed
 * the round or promo state in those preferences first. A calculation also writes back, so repeated
 * calls see a tier that is no longer new and a round start that has moved.
 */
package company.km.syncosmo.android.remote_configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import company.km.syncosmo.android.data_access_layer.GsonUtil;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.preference.CloudAppPreferences;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The offer tier for a region and over time, and the promo codes.
 */
@RunWith(RobolectricTestRunner.class)
public class TierCalculatorTest {
    /**
     * One minute in milliseconds.
     */
    private static final long MINUTE = 60_000;
    private final CloudAppPreferences _preferences = CloudAppPreferences.INSTANCE;

    private static IRemoteConfig config(String extra) {
        // Truncating to whole seconds keeps the promo end dates, printed from this instant, free
        // of a fraction.
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        // Single quotes become double quotes before parsing. The extra fragment goes in before
        // tiers and must end with a comma. The regular tier lasts 60 minutes and the sale tier 30
        // minutes, and sale runs once only. Regional has no duration. Summer's promo ends tomorrow
        // and spring's ended yesterday.
        return GsonUtil.GSON_CONFIGS.fromJson(("{'order': ['regular', 'sale'], 'region_order': ['regional'],"
                + " 'region_countries': ['BR'], 'expired_promo_ids': ['OLD'], " + extra + " 'tiers': ["
                + " {'name': 'regular', 'duration_mins': 60, 'items': [{'prod_id': 'osmo_1mpro'},"
                + "   {'prod_id': 'osmo_12mpro', 'prod_id_disc': 'osmo_12mpro_d'}, {'prod_id': 'osmo_onetpro', 'type': 1}]},"
                + " {'name': 'sale', 'duration_mins': 30, 'sale_value': 30, 'perform_once': 1},"
                + " {'name': 'regional'},"
                + " {'name': 'summer', 'promo_ids': ['SUMMER'], 'promo_end': '" + now.plus(1, ChronoUnit.DAYS) + "'},"
                + " {'name': 'spring', 'promo_ids': ['SPRING'], 'promo_end': '" + now.minus(1, ChronoUnit.DAYS) + "'}]}")
                .replace('\'', '"'), RemoteConfig_V2.class);
    }

    /**
     * A new calculator each time, while the preferences it reads and writes are shared within the
     * test.
     */
    private ModelTier calculate(IRemoteConfig config, String region) throws TierGenerationException {
        return new TierCalculator(config, _preferences, region).calculate();
    }

    @Test
    public void aFirstStartOffersTheFirstTierOfTheOrderWithItsPlans() throws Exception {
        ModelTier tier = calculate(config(""), "US");

        assertEquals("regular", tier.getName());
        assertFalse(tier.isCustomRegion());
        assertTrue(tier.isNew());
        // The discounted id joins its plan in the subscriptions. The type 1 item goes to the
        // in-app list instead.
        assertEquals(Arrays.asList("osmo_1mpro", "osmo_12mpro", "osmo_12mpro_d"), tier.getSubscriptions());
        assertEquals(Arrays.asList("osmo_onetpro"), tier.getINAPP());
        assertEquals("sale", tier.getNext().getName());
        // The 60-minute regular tier starts now, so the time left falls between 59 and 60 minutes.
        long left = tier.getRemainingDurationInMillis(System.currentTimeMillis());
        assertTrue(left > 59 * MINUTE && left <= 60 * MINUTE);
        // The first calculation stored this tier, so the same tier is no longer new.
        assertFalse("the same tier again is not new", calculate(config(""), "US").isNew());
    }

    @Test
    public void aRegionCountryGetsTheRegionalOrder() throws Exception {
        // Lower-case br still matches BR in region_countries, which selects region_order.
        ModelTier tier = calculate(config(""), "br");

        assertEquals("regional", tier.getName());
        assertTrue(tier.isCustomRegion());
        // The regional tier has no duration_mins, so no time remains on it.
        assertEquals(0, tier.getRemainingDurationInMillis(System.currentTimeMillis()));
    }

    @Test
    public void tiersFollowTheOrderAndRepeatWithoutThePerformOnceOnes() throws Exception {
        long now = System.currentTimeMillis();
        // A regular round started 70 minutes ago is past its 60 minutes, so sale follows.
        _preferences.setTiersRoundInfo(now - 70 * MINUTE, "regular");
        assertEquals("sale", calculate(config(""), "US").getName());

        // Regular runs minutes 0 to 60 of the round and sale runs 60 to 90. A round that began 100
        // minutes ago therefore ended 10 minutes ago, and a new one starts there with regular.
        // Sale is perform_once, so it drops out and regular follows regular.
        _preferences.setTiersRoundInfo(now - 100 * MINUTE, "sale");
        ModelTier tier = calculate(config(""), "US");
        assertEquals("regular", tier.getName());
        assertEquals("regular", tier.getNext().getName());
        assertEquals(now - 10 * MINUTE, _preferences.getTiersRoundStart(), 1000);
    }

    @Test
    public void theEndOfTheOrderRoutesToItsGeneration() {
        // With orders_end_gen_route set to 3, reaching the end of the order throws with generation
        // 3 instead of starting another round.
        _preferences.setTiersRoundInfo(System.currentTimeMillis() - 100 * MINUTE, "sale");
        try {
            calculate(config("'orders_end_gen_route': 3,"), "US");
            fail();
        } catch (TierGenerationException ex) {
            assertEquals(3, ex.getGeneration());
        }
    }

    @Test
    public void promoCodesAreValidExpiredOrUnknown() {
        IRemoteConfig config = config("");
        // The lower-case code still finds the tier whose promo id is SUMMER, and its end date is
        // tomorrow.
        assertEquals(EPromoCodeStatus.OK, status(config, "summer"));
        assertEquals(EPromoCodeStatus.EXPIRED, status(config, "SPRING"));
        // OLD appears in no tier's promo_ids, but expired_promo_ids lists it, so it reads as
        // expired.
        assertEquals(EPromoCodeStatus.EXPIRED, status(config, "OLD"));
        assertEquals(EPromoCodeStatus.NOT_FOUND, status(config, "NOPE"));
        assertNull(TierCalculator.getTierByPromoCode(config, "NOPE"));
    }

    /**
     * Looks up the tier for the code first and passes it in, so an unknown code arrives with a
     * null tier.
     */
    private static EPromoCodeStatus status(IRemoteConfig config, String code) {
        return TierCalculator.getPromoCodeStatus(config, TierCalculator.getTierByPromoCode(config, code), code);
    }

    @Test
    public void anAppliedPromoCodeOffersItsTierUntilItExpires() throws Exception {
        long now = System.currentTimeMillis();
        // A stored promo tier that has not expired replaces the regular order. Its expiration is
        // exactly the stored time.
        _preferences.setPromoTier("SUMMER", now + 90 * MINUTE);
        ModelTier tier = calculate(config(""), "US");
        assertEquals("summer", tier.getName());
        assertEquals(now + 90 * MINUTE, tier.getExpirationDate().getTime());

        // Once the stored promo time has passed, the calculation falls back to the order's first
        // tier.
        _preferences.setPromoTier("SUMMER", now - MINUTE);
        assertEquals("regular", calculate(config(""), "US").getName());
    }
}
