package company.km.syncosmo.android.help_classes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import company.km.syncosmo.android.billing.IPurchaseStatus;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.managment.EModule;
import company.km.syncosmo.android.managment.IModulesStateOperator;
import company.km.syncosmo.android.managment.ModuleStatus;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import java.util.Map;

/**
 * Turns the billing module's status into the features status, between start() and stop().
 * Observers are added and removed on the main thread.
 */
public class ReferralStatusOperator {
    private final IModulesStateOperator _modulesStateOperator;
    private final MutableLiveData<FeaturesStatus> _liveFeaturesStatus = new MutableLiveData<>();
    private final Observer<Map<EModule, ModuleStatus>> _observerModules = this::onModulesReceived;

    /**
     * The Pro status comes through the billing module, which follows the purchases manager; the
     * managers themselves are not needed.
     */
    public ReferralStatusOperator(IModulesStateOperator modulesStateOperator,
                                  IPurchasesManager purchasesManager,
                                  IRemoteConfigManager remoteConfigManager) {
        _modulesStateOperator = modulesStateOperator;
    }

    public void start() {
        _modulesStateOperator.getLiveModules().observeForever(_observerModules);
    }

    public void stop() {
        _modulesStateOperator.getLiveModules().removeObserver(_observerModules);
    }

    public LiveData<FeaturesStatus> getLiveFeaturesStatus() {
        return _liveFeaturesStatus;
    }

    private void onModulesReceived(Map<EModule, ModuleStatus> modules) {
        ModuleStatus billing = modules == null ? null : modules.get(EModule.BILLING);
        if (billing == null)
            return;
        IPurchaseStatus status = (IPurchaseStatus) billing.getData();
        _liveFeaturesStatus.setValue(new FeaturesStatus(status.isPro() || status.isTrial()));
    }
}
