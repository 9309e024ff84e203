/*
 * Tells the export-settings screen which offer tier to advertise, or null when none should be
 * shown. Feature status from a ReferralStatusOperator and the current offer from remote config are
 * both observed from construction until onCleared. While the user is not pro, each update
 * re-evaluates the current offer and posts either it or null.
 */
package company.km.syncosmo.android.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.help_classes.FeaturesStatus;
import company.km.syncosmo.android.help_classes.ReferralStatusOperator;
import company.km.syncosmo.android.managment.IModulesStateOperator;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.remote_configs.IModelTier;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import javax.inject.Inject;

public class ViewModelExportSettings extends ViewModel {
    @Inject
    protected IAnalyticsHelper AnalyticsHelper;
    @Inject
    protected IPurchasesManager PurchasesManager;
    @Inject
    IModulesStateOperator ModulesStateOperator;
    @Inject
    IRemoteConfigManager RemoteConfigManager;

    private final Observer<FeaturesStatus> _observerFeatures = this::onFeaturesReceived;
    private final Observer<IModelTier> _observerTier = this::onTierReceived;
    private final ReferralStatusOperator _referralStatusOperator;
    private final MutableLiveData<IModelTier> _liveTier;

    /**
     * volatile makes a write from one callback visible to the other callback even if they run on
     * different threads.
     */
    private volatile boolean _isPro;

    public ViewModelExportSettings() {
        ProgramController.getFullInitComponent().inject(this);
        _referralStatusOperator = new ReferralStatusOperator(ModulesStateOperator, PurchasesManager, RemoteConfigManager);
        _liveTier = new MutableLiveData<>();
        _referralStatusOperator.start();
        // The operator is started before its status is observed. onCleared stops it and removes
        // both observers, which observeForever would otherwise keep.
        _referralStatusOperator.getLiveFeaturesStatus().observeForever(_observerFeatures);
        RemoteConfigManager.getLiveCurrentOffer().observeForever(_observerTier);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        _referralStatusOperator.stop();
        _referralStatusOperator.getLiveFeaturesStatus().removeObserver(_observerFeatures);
        RemoteConfigManager.getLiveCurrentOffer().removeObserver(_observerTier);
    }

    public LiveData<FeaturesStatus> getLiveFeaturesStatus() {
        return _referralStatusOperator.getLiveFeaturesStatus();
    }

    public LiveData<IModelTier> getLiveTier() {
        return _liveTier;
    }

    private void onFeaturesReceived(FeaturesStatus statusFeatures) {
        if (statusFeatures == null) return;
        _isPro = statusFeatures.isPro();
        // Once the user is pro, tier updates stop and the last posted tier is left unchanged. When
        // not pro, the current offer is checked immediately rather than waiting for its next
        // change.
        if (!_isPro) {
            onTierReceived(RemoteConfigManager.getLiveCurrentOffer().getValue());
        }
    }

    private void onTierReceived(IModelTier tier) {
        if (_isPro) {
            return;
        }
        // Null is posted when there is no tier, when the sale visibility flags lack the bit tested
        // with 1, or when the store is unavailable.
        if (tier == null
                || !Functions.anyFlag(tier.getSaleVisibleFlags(), 1)
                || PurchasesManager.isStoreUnavailable()) {
            _liveTier.postValue(null);
        } else {
            _liveTier.postValue(tier);
        }

    }
}
