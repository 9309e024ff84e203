/*
 * Builds a fixed catalog of four device models split into two series, publishes it through
 * LiveData, and publishes details for the device the screen last previewed. It observes the remote
 * onboarding config: each new config is stored, and if a device is being previewed its details are
 * rebuilt from that config. The analytics helper, remote config manager and application come from
 * field injection, so the constructor injects before touching them. It registers the config
 * observer and removes it again in onCleared. It also records the chosen device and email, and
 * picks an install or open URL for another app.
 */
package company.km.syncosmo.android.dji_service.view_models;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.help_classes.DeviceUtils;
import company.km.syncosmo.android.help_classes.ResourceConfig;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.help_classes.SyncDjiClient;
import company.km.syncosmo.android.help_classes.deeplinks.DeepLinksBuilder;
import company.km.syncosmo.android.model.OnboardingConfig;
import company.km.syncosmo.android.model.OnboardingDeviceModel;
import company.km.syncosmo.android.model.remote_config.IRemoteConfig;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;
import company.km.syncosmo.android.preference.AppPreferences;
import company.km.syncosmo.android.remote_configs.IRemoteConfigManager;
import company.km.syncosmo.android.ui.fragment.device_onboard.IModelOnboardDevice;
import company.km.syncosmo.android.ui.fragment.device_onboard.IModelOnboardDeviceContext;
import company.km.syncosmo.android.ui.fragment.device_onboard.ModelOnboardDevice;
import company.km.syncosmo.android.ui.fragment.device_onboard.ModelOnboardDeviceDetails;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ViewModelOnboard extends ViewModel implements IModelOnboardDeviceContext {
    /**
     * Maps four model types to a title and drawable; any type missing here gets icon 0 and an
     * empty title from getImage and getTitle.
     */
    private static final Map<DeviceUtils.EDeviceModelType, ResourceConfig> DRONE_RESOURCES = new HashMap<>();
    static {
        DRONE_RESOURCES.put(DeviceUtils.EDeviceModelType.MAVIC_AIR, new ResourceConfig("Sync for DJI", R.drawable.drones_sync));
        DRONE_RESOURCES.put(DeviceUtils.EDeviceModelType.OSMO, new ResourceConfig("Osmo +/RAW", R.drawable.osmo));
        DRONE_RESOURCES.put(DeviceUtils.EDeviceModelType.OSMO_ACTION, new ResourceConfig("Osmo Action", R.drawable.osmo_action));
        DRONE_RESOURCES.put(DeviceUtils.EDeviceModelType.OSMO_POCKET, new ResourceConfig("Osmo Pocket", R.drawable.osmo_pocket));
    }

    public enum EDeviceSeries {
        OSMO, SYNC_DJI
    }

    /**
     * Filled once by load; preview(modelType) searches it.
     */
    private Map<EDeviceSeries, List<IModelOnboardDevice>> _devices;
    private final MutableLiveData<Map<EDeviceSeries, List<IModelOnboardDevice>>> _liveDevices;
    private final MutableLiveData<ModelOnboardDeviceDetails> _liveDeviceDetails;
    /**
     * Last config delivered by the observer; null until the manager's LiveData has a value.
     */
    private OnboardingConfig _onboardingConfig;
    /**
     * Device most recently passed to preview; the observer copies it into a local once, so its
     * null check and its use see the same reference.
     */
    private volatile IModelOnboardDevice _modelDetails;
    private String _installUrl;
    private String _openUrl;

    @Inject IAnalyticsHelper AnalyticsHelper;
    @Inject ProgramController App;
    @Inject IRemoteConfigManager RemoteConfigManager;

    /**
     * The constructor is private, so instances come only through this factory; modelClass is not
     * checked, and a ViewModelOnboard is returned whatever class is requested.
     */
    public static class Factory implements ViewModelProvider.Factory{
        private final boolean _withEvents;
        public Factory(boolean withEvents) {
            _withEvents = withEvents;
        }
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T)(new ViewModelOnboard(_withEvents));
        }
    }

    /**
     * Stores every config, but republishes details only when a device is being previewed and the
     * config has an entry for its id; otherwise the last published details stay.
     */
    private final Observer<OnboardingConfig> _onboardingConfigObserver = new Observer<OnboardingConfig>() {
        @Override
        public void onChanged(OnboardingConfig config) {
            _onboardingConfig = config;
            IModelOnboardDevice modelDetails = _modelDetails;
            if (modelDetails == null)
                return;
            ModelOnboardDeviceDetails details = getDetailsFromConfig(config, modelDetails);
            if (details == null)
                return;
            _liveDeviceDetails.setValue(details);
        }
    };
    private final boolean _withEvents;

    /**
     * Injection comes first because later lines read RemoteConfigManager. Both LiveData fields
     * exist before observeForever, which delivers an already-set value at once; the observer field
     * is initialized before this body runs, and _modelDetails is still null then, so only the
     * config is stored.
     */
    private ViewModelOnboard(boolean withEvents) {
        ProgramController.getServicesComponent().inject(this);
        _liveDevices = new MutableLiveData<>();
        _liveDeviceDetails = new MutableLiveData<>();
        _withEvents = withEvents;
        RemoteConfigManager.getLiveOnboardConfig().observeForever(_onboardingConfigObserver);
        // The URLs are read once from the current remote config; if none has arrived yet, both
        // stay null, and later updates are not picked up.
        IRemoteConfig remoteConfig = RemoteConfigManager.getLiveRemoteConfig().getValue();
        if (remoteConfig != null) {
            _installUrl = remoteConfig.getAppInstall();
            _openUrl = remoteConfig.getAppOpen();
        }
        // load uses setValue, which LiveData permits only on the main thread, so the factory must
        // run there.
        load();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pairs with observeForever in the constructor; without it the manager's LiveData would
        // keep delivering to this cleared model.
        RemoteConfigManager.getLiveOnboardConfig().removeObserver(_onboardingConfigObserver);
    }

    public LiveData<Map<EDeviceSeries, List<IModelOnboardDevice>>> getLiveDevices() {
        return _liveDevices;
    }

    public LiveData<ModelOnboardDeviceDetails> getLiveDeviceDetails() {
        return _liveDeviceDetails;
    }

    /**
     * Each series holds two models, and every type in DRONE_RESOURCES appears exactly once across
     * them.
     */
    private void load() {
        _devices = new HashMap<>();
        _devices.put(EDeviceSeries.OSMO, Arrays.asList(model(DeviceUtils.EDeviceModelType.OSMO_POCKET), model(DeviceUtils.EDeviceModelType.OSMO_ACTION)));
        _devices.put(EDeviceSeries.SYNC_DJI, Arrays.asList(model(DeviceUtils.EDeviceModelType.MAVIC_AIR), model(DeviceUtils.EDeviceModelType.OSMO)));
        _liveDevices.setValue(_devices);
    }

    private ModelOnboardDevice model(DeviceUtils.EDeviceModelType modelType) {
        return new ModelOnboardDevice(this, modelType);
    }

    @Override
    public int getImage(DeviceUtils.EDeviceModelType modelType) {
        ResourceConfig details = DRONE_RESOURCES.get(modelType);
        return details == null ? 0 : details.Icon;
    }

    @Override
    public String getTitle(DeviceUtils.EDeviceModelType modelType) {
        ResourceConfig details = DRONE_RESOURCES.get(modelType);
        return details == null ? "" : details.Title;
    }

    /**
     * Null when no config has arrived or the config has no entry for this device's id.
     */
    @Override
    public OnboardingDeviceModel getDetails(IModelOnboardDevice modelDetails) {
        return getDetailsFromConfig(_onboardingConfig, modelDetails.getIdAsString());
    }

    /**
     * Index-based entry point; an out-of-range index or OTHER does nothing.
     */
    public void saveDevice(int type) {
        DeviceUtils.EDeviceModelType deviceModelType = getDeviceModel(type);
        if (deviceModelType == null)
            return;
        saveDevice(deviceModelType);
    }

    /**
     * The tutorial flag is set on every call. The owned-device event is sent only when the factory
     * was given withEvents true, but the completed event is always sent.
     */
    public void saveDevice(DeviceUtils.EDeviceModelType deviceModelType) {
        AppPreferences.INSTANCE.saveTutorialShowed();
        if (_withEvents) {
            AnalyticsHelper.sendOwnDevices(deviceModelType);
        }

        AnalyticsHelper.triggerOnboardCompleted()
                .deviceOnboard(deviceModelType)
                .add();
    }

    public void saveNoneDevice() {
        if (_withEvents) {
            AnalyticsHelper.sendOwnDevices("none");
        }
    }

    /**
     * Takes the first model whose type matches; load places each type once, so there is at most
     * one match. An unlisted type leaves the details unchanged.
     */
    @MainThread
    public void preview(DeviceUtils.EDeviceModelType modelType) {
        for (List<IModelOnboardDevice> devices : _devices.values()) {
            for (IModelOnboardDevice onboardDevice : devices) {
                if (onboardDevice.getModelType() == modelType) {
                    preview(onboardDevice);
                    return;
                }
            }
        }
    }

    @MainThread
    @Override
    public void preview(IModelOnboardDevice modelDetails) {
        // Stored before publishing, so a config that arrives later can refresh these details.
        _modelDetails = modelDetails;
        ModelOnboardDeviceDetails details = getDetailsFromConfig(_onboardingConfig, modelDetails);
        // Without config data the screen still gets details, with a null config part.
        if (details == null) {
            details = new ModelOnboardDeviceDetails(modelDetails, null);
        }
        _liveDeviceDetails.setValue(details);
    }

    /**
     * Example: if getIdAsString returns an id that is not in getDevices, this returns null,
     * preview falls back, and the observer skips publishing.
     */
    private static ModelOnboardDeviceDetails getDetailsFromConfig(OnboardingConfig onboardingConfig, IModelOnboardDevice modelDetails) {
        if (onboardingConfig == null)
            return null;
        OnboardingDeviceModel deviceModel = onboardingConfig.getDevices().get(modelDetails.getIdAsString());
        if (deviceModel == null)
            return null;
        return new ModelOnboardDeviceDetails(modelDetails, deviceModel);
    }

    private static OnboardingDeviceModel getDetailsFromConfig(OnboardingConfig onboardingConfig, String id) {
        if (onboardingConfig == null)
            return null;
        return onboardingConfig.getDevices().get(id);
    }

    public boolean isDeviceSupported(DeviceUtils.EDeviceModelType modelType) {
        return modelType == DeviceUtils.EDeviceModelType.OSMO_ACTION
                || modelType == DeviceUtils.EDeviceModelType.OSMO_POCKET;
    }

    /**
     * Treats type as an enum ordinal: -1 or values().length gives null, and so does OTHER.
     */
    public DeviceUtils.EDeviceModelType getDeviceModel(int type) {
        if (type < 0 || type >= DeviceUtils.EDeviceModelType.values().length)
            return null;
        DeviceUtils.EDeviceModelType[] values = DeviceUtils.EDeviceModelType.values();
        DeviceUtils.EDeviceModelType modelType = values[type];
        return modelType == DeviceUtils.EDeviceModelType.OTHER ? null : modelType;
    }

    /**
     * The device is saved before the email is checked, so it is recorded even when the email is
     * empty or invalid. Returns true only when the trimmed email passes isValidEmail and has been
     * sent.
     */
    public boolean saveEmail(String email, int type) {
        saveDevice(type);
        if (StringHelper.isEmpty(email))
            return false;
        email = email.trim();
        if (!StringHelper.isValidEmail(email))
            return false;
        AnalyticsHelper.sendEmail(email);
        return true;
    }

    private boolean withInstallUrl() {
        return withUrl(getInstallUrl());
    }

    private boolean withOpenUrl() {
        return withUrl(getOpenUrl());
    }

    private static boolean withUrl(String url) {
        return !StringHelper.isEmpty(url);
    }

    private String getInstallUrl() {
        return _installUrl;
    }

    private String getOpenUrl() {
        return _openUrl;
    }

    /**
     * Not installed: the install URL if non-empty, else the open URL as is, which may be null or
     * empty. Installed: open URL, then install URL, then a deep link from DeepLinksBuilder.
     * Example: installed with both URLs null returns the deep link string.
     */
    public String getSyncDjiUrl() {
        if (!SyncDjiClient.isInstalled(App)) {
            if (withInstallUrl()) {
                return getInstallUrl();
            } else {
                return getOpenUrl();
            }
        } else {
            String url;
            if (withOpenUrl()) {
                url = getOpenUrl();
            } else {
                url = getInstallUrl();
            }
            if (StringHelper.isEmpty(url))
                url = DeepLinksBuilder.uriSyncDji().toString();
            return url;
        }
    }

    public boolean isSyncDjiInstalled() {
        return SyncDjiClient.isInstalled(App);
    }
}
