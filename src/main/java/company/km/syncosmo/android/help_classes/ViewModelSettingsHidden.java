/*
 * Exposes purchase status and remote config as LiveData and forwards single calls to injected
 * services: reset purchase data, clear referral data, add custom media, send a test-mode analytics
 * event, and read the Osmo purchase string. It keeps no state of its own, and every method relies
 * on fields filled by the injection call in the constructor.
 */
package company.km.syncosmo.android.help_classes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.IPurchaseStatus;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.managment.IModulesStateOperator;
import company.km.syncosmo.android.model.MediaObject;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import java.util.List;

import javax.inject.Inject;

public class ViewModelSettingsHidden extends ViewModel {
    @Inject Sync4Dji SyncDji;
    @Inject IAnalyticsHelper AnalyticsHelper;
    @Inject IRemoteConfigManager RemoteConfigManager;
    @Inject ReferralService ReferralService;
    @Inject IModulesStateOperator ModulesStateOperator;
    @Inject IPurchasesManager PurchasesManager;
    @Inject ISyncDjiClient SyncDjiClient;

    public ViewModelSettingsHidden() {
        // Fills every @Inject field, SyncDjiClient included, before any method can use them.
        ProgramController.getFullInitComponent().inject(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public LiveData<IPurchaseStatus> getLivePurchaseStatus() {
        return PurchasesManager.getLivePurchasesState();
    }

    public LiveData<IRemoteConfig> getLiveRemoteConfig() {
        return RemoteConfigManager.getLiveRemoteConfig();
    }

    public IAnalyticsHelper getAnalyticsHelper() {
        return AnalyticsHelper;
    }

    /**
     * Delegates to the manager; any change in purchase state reaches observers only through
     * getLivePurchaseStatus.
     */
    public void resetPurchasesData() {
        PurchasesManager.reset();
    }

    public void sendTestMode() {
        AnalyticsHelper.sendTestMode();
    }

    public void addCustomMedia(List<MediaObject> mediaObjects) {
        SyncDji.addCustomMedia(mediaObjects);
    }

    public void clearReferralsData() {
        ReferralService.clearReferralData();
    }

    public String getOsmoPurchase() {
        return SyncDjiClient.getOsmoPurchase();
    }
}
