package company.km.syncosmo.android.preference;

import android.content.Context;
import android.content.SharedPreferences;

import company.km.syncosmo.android.help_classes.ContextHelper;

/**
 * The settings that follow the user to a new device through the system backup: purchase flags,
 * the trial, purchase attempts, the remote config generation and the tier (offer) state. Callers
 * that change them tell the BackupManager.
 */
public class CloudAppPreferences {

    public static final CloudAppPreferences INSTANCE = new CloudAppPreferences();

    private static final String FILE_NAME = "cloud_app_preferences";

    private static final String PURCHASE_STATE = "purchase_state";
    private static final String TRIAL_START = "trial_start";
    private static final String TRIAL_DURATION = "trial_duration";
    private static final String ATTEMPTS_TO_BUY = "attempts_to_buy";
    private static final String CURRENT_GENERATION = "current_generation";
    private static final String RESET_MARKER = "reset_marker";
    private static final String TIERS_ROUND_START = "tiers_round_start";
    private static final String TIERS_ROUND_TIER = "tiers_round_tier";
    private static final String PROMO_TIER_CODE = "promo_tier_code";
    private static final String PROMO_TIER_EXPIRATION = "promo_tier_expiration";
    private static final String TRIAL_DIALOG = "trial_dialog";

    private CloudAppPreferences() {
    }

    private static SharedPreferences prefs() {
        return ContextHelper.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Removes every value. */
    public void clear() {
        prefs().edit().clear().apply();
    }

    /** The purchase flags (owned and past products, forced Pro); 0 when nothing was bought. */
    public int getPurchaseState() {
        return prefs().getInt(PURCHASE_STATE, 0);
    }

    public void setPurchaseState(int state) {
        prefs().edit().putInt(PURCHASE_STATE, state).apply();
    }

    /** The trial the user started, or null when none was ever started. */
    public TrialRange getTrialRange() {
        SharedPreferences prefs = prefs();
        if (!prefs.contains(TRIAL_START)) {
            return null;
        }
        return new TrialRange(prefs.getLong(TRIAL_START, 0), prefs.getInt(TRIAL_DURATION, 0));
    }

    public void setTrialPeriod(long start, int duration) {
        prefs().edit()
                .putLong(TRIAL_START, start)
                .putInt(TRIAL_DURATION, duration)
                .apply();
    }

    /** Counts one more purchase attempt and returns the new count. */
    public synchronized int increaseAttemptsToBuy() {
        int count = getAttemptsToBuy() + 1;
        prefs().edit().putInt(ATTEMPTS_TO_BUY, count).apply();
        return count;
    }

    public int getAttemptsToBuy() {
        return prefs().getInt(ATTEMPTS_TO_BUY, 0);
    }

    /** The remote config generation in use; 0 when none was chosen yet. */
    public int getCurrentGeneration() {
        return prefs().getInt(CURRENT_GENERATION, 0);
    }

    public void saveCurrentGeneration(int generation) {
        prefs().edit().putInt(CURRENT_GENERATION, generation).apply();
    }

    /** The remote config's reset marker last seen, or null before the first one. */
    public String getResetMarker() {
        return prefs().getString(RESET_MARKER, null);
    }

    public void setResetMarker(String marker) {
        prefs().edit().putString(RESET_MARKER, marker).apply();
    }

    /**
     * Starts a round of tier offers at the given time (ms) from the given tier; a null tier means
     * the first one.
     */
    public void setTiersRoundInfo(long start, String tierName) {
        prefs().edit()
                .putLong(TIERS_ROUND_START, start)
                .putString(TIERS_ROUND_TIER, tierName)
                .apply();
    }

    /** The start (ms) of the current round of tier offers, or -1 when none was started. */
    public long getTiersRoundStart() {
        return prefs().getLong(TIERS_ROUND_START, -1);
    }

    /** The tier the current round started from, or null for the first one. */
    public String getTiersRoundTier() {
        return prefs().getString(TIERS_ROUND_TIER, null);
    }

    /** Keeps the promo code the user activated and when (ms) its tier ends. */
    public void setPromoTier(String code, long expiration) {
        prefs().edit()
                .putString(PROMO_TIER_CODE, code)
                .putLong(PROMO_TIER_EXPIRATION, expiration)
                .apply();
    }

    /** The activated promo code, or null when none was activated. */
    public String getPromoTierCode() {
        return prefs().getString(PROMO_TIER_CODE, null);
    }

    /** When (ms) the promo tier ends, or 0 when none was activated. */
    public long getPromoTierExpiration() {
        return prefs().getLong(PROMO_TIER_EXPIRATION, 0);
    }

    /** True until the trial dialog has been shown once. */
    public boolean withTrialDialog() {
        return prefs().getBoolean(TRIAL_DIALOG, true);
    }

    public void disableTrialDialog() {
        prefs().edit().putBoolean(TRIAL_DIALOG, false).apply();
    }
}
