package company.km.syncosmo.android.managment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.dji_service.Sync4Dji;
import company.km.syncosmo.android.help_classes.EManagerState;
import company.km.syncosmo.android.referrals.service.ReferralService;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Joins the state of the purchases, the remote config and the known devices into one map. The
 * configuration is ready once a config is posted and its fetch has finished. Updates arrive on
 * the main thread.
 */
public class ModulesStateOperator implements IModulesStateOperator {
    private final MediatorLiveData<Map<EModule, ModuleStatus>> _liveModules = new MediatorLiveData<>();
    private final Map<EModule, ModuleStatus> _modules = new EnumMap<>(EModule.class);
    private final IRemoteConfigManager _remoteConfigManager;

    /**
     * The referral service keeps no module state of its own.
     */
    @Inject
    ModulesStateOperator(IRemoteConfigManager remoteConfigManager,
                         IPurchasesManager purchasesManager,
                         Sync4Dji sync4Dji,
                         ReferralService referralService) {
        _remoteConfigManager = remoteConfigManager;
        _liveModules.addSource(purchasesManager.getLivePurchasesState(),
                status -> update(EModule.BILLING, status));
        _liveModules.addSource(remoteConfigManager.getLiveRemoteConfig(),
                config -> updateConfiguration());
        _liveModules.addSource(remoteConfigManager.getLiveCurrentState(),
                state -> updateConfiguration());
        _liveModules.addSource(sync4Dji.getLiveDevices(),
                devices -> update(EModule.DJI_DEVICES, devices));
    }

    @Override
    public LiveData<Map<EModule, ModuleStatus>> getLiveModules() {
        return _liveModules;
    }

    private void updateConfiguration() {
        boolean isActual = _remoteConfigManager.getLiveCurrentState().getValue() == EManagerState.ACTUAL;
        update(EModule.CONFIGURATION,
                isActual ? _remoteConfigManager.getLiveRemoteConfig().getValue() : null);
    }

    /**
     * Null data drops the module; each change posts a new map.
     */
    private void update(EModule module, Object data) {
        if (data == null)
            _modules.remove(module);
        else
            _modules.put(module, new ModuleStatus(data));
        _liveModules.setValue(new EnumMap<>(_modules));
    }
}
