package company.km.syncosmo.android.help_classes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import company.km.syncosmo.android.billing.IPurchaseStatus;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;

/**
 * The remote config as a free user sees it: the config while the user is not Pro, null while
 * Pro or before both are known.
 */
public class ConfigurationStatesManager {
    private final MediatorLiveData<IRemoteConfig> _liveFreeUserConfig = new MediatorLiveData<>();
    private final IRemoteConfigManager _remoteConfigManager;
    private final IPurchasesManager _purchasesManager;

    public ConfigurationStatesManager(IRemoteConfigManager remoteConfigManager,
                                      IPurchasesManager purchasesManager) {
        _remoteConfigManager = remoteConfigManager;
        _purchasesManager = purchasesManager;
        _liveFreeUserConfig.addSource(remoteConfigManager.getLiveRemoteConfig(), c -> update());
        _liveFreeUserConfig.addSource(purchasesManager.getLivePurchasesState(), s -> update());
    }

    public LiveData<IRemoteConfig> getLiveFreeUserConfig() {
        return _liveFreeUserConfig;
    }

    private void update() {
        IPurchaseStatus status = _purchasesManager.getLivePurchasesState().getValue();
        IRemoteConfig config = _remoteConfigManager.getLiveRemoteConfig().getValue();
        _liveFreeUserConfig.setValue(status == null || status.isPro() ? null : config);
    }
}
