package company.km.syncosmo.android.ui.list_components.referrals;

import company.km.syncosmo.android.ui.list_components.IModelBase;

/**
 * A row of the device list: one known device.
 */
public interface IModelMainDevice extends IModelBase {
    String getId();

    String getName();
}
