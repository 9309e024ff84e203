package company.km.syncosmo.android.ui.fragment.device_onboard;

import company.km.syncosmo.android.help_classes.DeviceUtils;
import company.km.syncosmo.android.model.OnboardingDeviceModel;
import company.km.syncosmo.android.model.remote_config.BeAProAssetsConfig;

/**
 * What the details screen shows of one device: the onboarding config's entry when there is one,
 * otherwise the device's own name and picture with no description or assets.
 */
public class ModelOnboardDeviceDetails {
    private final IModelOnboardDevice _device;
    private final OnboardingDeviceModel _details;

    public ModelOnboardDeviceDetails(IModelOnboardDevice device, OnboardingDeviceModel details) {
        _device = device;
        _details = details;
    }

    public DeviceUtils.EDeviceModelType getModelType() {
        return _device.getModelType();
    }

    public CharSequence getTitle() {
        return _details != null && _details.getTitle() != null ? _details.getTitle() : _device.getTitle();
    }

    public String getDescription() {
        return _details != null ? _details.getDescription() : null;
    }

    public BeAProAssetsConfig getAssetsConfig() {
        return _details != null ? _details.getAssetsConfig() : null;
    }

    public int getImageId() {
        return _device.getImageId();
    }
}
