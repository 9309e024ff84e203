/*
 * Pro status for the UI: synchronous checks plus live data for the status, Be-a-Pro screen and
 * trial dialog.
 */
package company.km.syncosmo.android.billing;

import androidx.lifecycle.LiveData;

public interface IViewModelProStatus {
    boolean isPro();

    /**
     * True once a status has arrived.
     */
    boolean isInitialized();

    LiveData<IPurchaseStatus> getLiveProStatus();

    LiveData<Boolean> getLiveBeAProStatus();

    LiveData<Boolean> getLiveTrialDialog();
}
