/*
 * Wraps a BLE peripheral and exposes its name and product-type checks, while package code can
 * reach the raw peripheral through getItem.
 */
package company.km.syncosmo.android.dji_service;

import dji.sdk.keyvalue.value.ble.BLEPeripheral;
import dji.sdk.keyvalue.value.product.ProductType;

public class BluetoothDevice {
    private final BLEPeripheral _item;

    BluetoothDevice(BLEPeripheral item){
        _item = item;
    }

    public String getName(){
        return _item.getName();
    }

    public boolean isOsmoAction(){
        return _item.getType() == ProductType.OSMO_ACTION;
    }

    public boolean isOsmoPocket(){
        return _item.getType() == ProductType.OSMO_POCKET;
    }

    BLEPeripheral getItem() {
        return _item;
    }
}
