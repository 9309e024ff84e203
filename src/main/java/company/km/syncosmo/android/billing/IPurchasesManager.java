package company.km.syncosmo.android.billing;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import company.km.syncosmo.android.dji_module.helpers.Functions;

import java.util.List;

/**
 * Pro status, trial and store access. The purchase flags kept in CloudAppPreferences decide the
 * status; see PurchasesManager for their bits.
 */
public interface IPurchasesManager {
    /**
     * Flags of the active purchases: one-time (0x1), 1, 12, 3 and 6 months (0x2, 0x4, 0x20, 0x40)
     * and the forced-Pro date (0x200). The other bits only keep the history.
     */
    int ACTIVE_FLAGS = 0x267;

    enum EPurchaseRestoreState {
        RESTORED,
        NOTHING_RESTORE,
        NO_CONNECTION
    }

    /**
     * True when one of the active bits is set, e.g. 0x4 (12 months) but not 0x10 (12 months in
     * the history only).
     */
    static boolean hasActivePurchases(int flags) {
        return (flags & ACTIVE_FLAGS) != 0;
    }

    boolean hasActivePurchases();

    /**
     * Clears the active purchase bits; the next store answer sets them again.
     */
    void reset();

    LiveData<IPurchaseStatus> getLivePurchasesState();

    /**
     * 0 for Google Play, 1 for the Amazon store.
     */
    int getCurrentStoreType();

    void launchBillingFlow(Activity activity, PurchaseDetails purchaseAnalyticsDetails);

    void querySkuDetailsAsync(EPurchaseType type, List<String> skuList,
                              ISKUPurchaseModuleDetailsListener listener);

    void restorePurchases(Functions.IAction1<EPurchaseRestoreState> callback);

    boolean isStoreUnavailable();

    /**
     * Starts the one trial a user gets; refused when already Pro or when a trial was ever
     * started.
     */
    void startTrialPeriod(int trialDuration);
}
