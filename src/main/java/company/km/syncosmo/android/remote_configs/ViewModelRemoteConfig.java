package company.km.syncosmo.android.remote_configs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.help_classes.AdvertisementManager;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.model.remote_config.MenuAdvertisement;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;

import javax.inject.Inject;

/**
 * The remote config for the screens, and the main menu advertisement.
 */
public class ViewModelRemoteConfig extends ViewModel {
    @Inject
    IRemoteConfigManager RemoteConfigManager;
    @Inject
    IAnalyticsHelper AnalyticsHelper;
    @Inject
    AdvertisementManager AdvertisementManager;

    public ViewModelRemoteConfig() {
        ProgramController.getFullInitComponent().inject(this);
    }

    public LiveData<IRemoteConfig> getLiveRemoteConfig() {
        return RemoteConfigManager.getLiveRemoteConfig();
    }

    public LiveData<MenuAdvertisement> getLiveMenuAdvertisement() {
        return AdvertisementManager.getLiveMenuAdvertisement();
    }
}
