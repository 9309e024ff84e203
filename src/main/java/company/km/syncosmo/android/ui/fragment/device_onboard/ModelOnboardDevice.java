/*
 * Device entry for one model type that takes its image, title, details and preview action from a
 * shared context.
 */
package company.km.syncosmo.android.ui.fragment.device_onboard;

import company.km.syncosmo.android.help_classes.DeviceUtils;
import company.km.syncosmo.android.model.OnboardingDeviceModel;

public class ModelOnboardDevice implements IModelOnboardDevice {
	private final DeviceUtils.EDeviceModelType _modelType;
	private final IModelOnboardDeviceContext _context;
	private OnboardingDeviceModel _details;

	public ModelOnboardDevice(IModelOnboardDeviceContext context, DeviceUtils.EDeviceModelType modelType) {
		this._modelType = modelType;
		this._context = context;
	}

	@Override
	public int getViewType() {
		// Every entry uses the same single view type.
		return 0;
	}

	@Override
	public int getImageId() {
		return _context.getImage(_modelType);
	}

	@Override
	public CharSequence getTitle() {
		return _context.getTitle(_modelType);
	}

	@Override
	public String getIdAsString() {
		// The id is the enum ordinal, so reordering the enum changes the ids.
		return String.valueOf(_modelType.ordinal());
	}

	void preview() {
		_context.preview(this);
	}

	@Override
	public DeviceUtils.EDeviceModelType getModelType() {
		return _modelType;
	}

	public String getWorldWide() {
		OnboardingDeviceModel details = getDetails();
		return details != null
		       ? details.getUserWW()
		       : null;
	}

	/**
	 * Details are fetched from the context on first use and cached; a null result is fetched again
	 * on the next call.
	 */
	private OnboardingDeviceModel getDetails() {

		if (_details == null)
			_details = _context.getDetails(this);

		return _details;
	}
}
