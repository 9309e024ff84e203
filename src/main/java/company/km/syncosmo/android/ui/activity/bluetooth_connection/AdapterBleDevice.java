/*
 * List adapter for scanned devices that builds its rows through ViewFactoryBleDevice; mergeItems
 * hands the latest device models straight to the base adapter's merge.
 */
package company.km.syncosmo.android.ui.activity.bluetooth_connection;

import android.view.ViewGroup;

import company.km.syncosmo.android.ui.list_adapters.AbstractSimpleAdapter;

import java.util.List;

public class AdapterBleDevice extends AbstractSimpleAdapter<IViewBleDevice, ViewFactoryBleDevice, IModelBleDevice> {
    AdapterBleDevice(ViewFactoryBleDevice factory) {
        super(factory, 5);
    }

    @Override
    protected IViewBleDevice createUnsupportedView(ViewGroup parent) {
        return null;
    }

    @Override
    public <V extends IModelBleDevice>void mergeItems(List<V> recent) {
        super.mergeItems(recent);
    }
}
