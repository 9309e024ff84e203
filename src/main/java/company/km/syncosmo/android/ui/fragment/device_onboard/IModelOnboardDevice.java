/*
 * Read-only view of one onboarding device entry: image, title, string id and device model type.
 */
package company.km.syncosmo.android.ui.fragment.device_onboard;

import company.km.syncosmo.android.help_classes.DeviceUtils;
import company.km.syncosmo.android.ui.list_components.IModelBase;

public interface IModelOnboardDevice extends IModelBase {
	int getImageId();

	CharSequence getTitle();

	String getIdAsString();

	DeviceUtils.EDeviceModelType getModelType();
}
