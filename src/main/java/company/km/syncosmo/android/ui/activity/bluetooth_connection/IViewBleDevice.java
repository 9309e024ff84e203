/*
 * Row view contract with IViewListItem's model type fixed to IModelBleDevice.
 */
package company.km.syncosmo.android.ui.activity.bluetooth_connection;

import company.km.syncosmo.android.ui.list_components.IViewListItem;

public interface IViewBleDevice extends IViewListItem<IModelBleDevice> {
}
