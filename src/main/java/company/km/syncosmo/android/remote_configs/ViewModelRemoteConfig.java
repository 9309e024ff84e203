package company.km.syncosmo.android.remote_configs;

import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.help_classes.AdvertisementManager;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;

import javax.inject.Inject;

/**
 * View model of the remote config and the main menu advertisement, injected with their services.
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
}
