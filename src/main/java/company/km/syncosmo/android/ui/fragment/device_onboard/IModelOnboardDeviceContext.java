/*
 * Supplies per-type images and titles, detail lookup and the preview action that device models
 * hand off to.
 */
package company.km.syncosmo.android.ui.fragment.device_onboard;

import company.km.syncosmo.android.help_classes.DeviceUtils;
import company.km.syncosmo.android.model.OnboardingDeviceModel;

public interface IModelOnboardDeviceContext {
	int getImage(DeviceUtils.EDeviceModelType type);

	String getTitle(DeviceUtils.EDeviceModelType type);

	OnboardingDeviceModel getDetails(IModelOnboardDevice modelDevice);

	void preview(IModelOnboardDevice model);
}
