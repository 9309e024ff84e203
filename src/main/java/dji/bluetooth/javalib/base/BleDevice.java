/*
 * Wraps one Bluetooth device seen in an LE scan with its RSSI, scan timestamp, raw advertisement
 * bytes and a connection state that starts as DISCONNECTED. Name, address, key and UUID are read
 * through the wrapped device, with fallbacks when it is null. The device type is parsed from the
 * stored scan record on each call. Equality and hashing follow the wrapped device, and natural
 * ordering puts the stronger RSSI first.
 */
package dji.bluetooth.javalib.base;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import dji.bluetooth.javalib.DJIBLEDeviceType;
import dji.sdk.keyvalue.value.product.ProductType;

public class BleDevice implements Comparable {

    private BluetoothDevice device;

    private int rssi;

    //nano seconds
    private long timestamp;

    private byte[] scanRecord;

    ProductType type;

    private BleState state = BleState.DISCONNECTED;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        device.getUuids();
        this.scanRecord = scanRecord;
        this.device = device;
        this.rssi = rssi;
        this.timestamp = timestamp;
    }

    boolean isConnectedInSystem = false;

    public boolean isConnectedInSystem() {
        return isConnectedInSystem;
    }

    public void setConnectedInSystem(boolean connectedInSystem) {
        isConnectedInSystem = connectedInSystem;
    }

    public String getName() {
        return device != null ? device.getName() : null;
    }

    public String getMac() {
        return device != null ? device.getAddress() : null;
    }

    /**
     * Joins name and address with string concatenation, so an unnamed device gives a key starting
     * with "null", and a missing device gives an empty key.
     */
    public String getKey() {
        if (device != null) {
            return device.getName() + device.getAddress();
        }
        return "";
    }

    /**
     * Returns only the first UUID the system has cached for the device, as text; empty when the
     * device or its UUID array is null.
     */
    public String getUuid() {
        if (device != null) {
            ParcelUuid[] uuids = device.getUuids();
            if (uuids != null) {
                return String.valueOf(uuids[0]);
            }
        }
        return "";
    }

    public ProductType getType() {
        return type;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getTimestampNanos() {
        return timestamp;
    }

    public void setTimestampNanos(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setState(BleState state) {
        this.state = state;
    }

    public BleState getState() {
        return state;
    }

    /**
     * Parsed again from the scan record on every call rather than stored, so setScanRecord changes
     * the result.
     */
    public DJIBLEDeviceType getDeviceType() {
        int typeID = BleUtils.getDeviceTypeId(scanRecord);
        return DJIBLEDeviceType.find(typeID);
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public String getAddress() {
        return device != null ? device.getAddress() : null;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal whenever the wrapped devices are equal, whatever the RSSI, timestamp or state;
        // hashCode keys on the same device, so the two agree.
        if (obj != null && obj instanceof BleDevice) {
            BleDevice another = (BleDevice) obj;
            return device.equals(another.getDevice());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return device != null ? device.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "[BleDevice] name:" + getName() + " address:" + getAddress();
    }

    @Override
    public int compareTo(Object o) {
        // default compare rssi
        if (o instanceof BleDevice) {
            BleDevice device = (BleDevice) o;
            // Sorts by descending RSSI: with this at -50 and the other at -70 the result is -1, so
            // an ascending sort puts this first; objects that are not BleDevice compare as equal.
            return device.rssi >= rssi ? device.rssi == rssi ? 0 : 1 : -1;
        }
        return 0;
    }
}
