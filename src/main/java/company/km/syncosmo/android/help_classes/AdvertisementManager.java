package company.km.syncosmo.android.help_classes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import company.km.syncosmo.android.model.remote_config.MenuAdvertisement;

/**
 * The main menu advertisement of the remote config, shown to free users only.
 */
public class AdvertisementManager {
    private final LiveData<MenuAdvertisement> _liveMenuAdvertisement;

    public AdvertisementManager(ConfigurationStatesManager configurationStatesManager) {
        _liveMenuAdvertisement = Transformations.map(configurationStatesManager.getLiveFreeUserConfig(),
                config -> config == null ? null : config.getMenuAdvertisement());
    }

    public LiveData<MenuAdvertisement> getLiveMenuAdvertisement() {
        return _liveMenuAdvertisement;
    }
}
