/*
 * Marker type for device-list row models, adding nothing to IModelBase.
 */
package company.km.syncosmo.android.ui.activity.bluetooth_connection;

import company.km.syncosmo.android.ui.list_components.IModelBase;

public interface IModelBleDevice extends IModelBase {
}
