package dji.bluetooth.javalib;

/**
 * Stand-in for the SDK enum of Bluetooth LE device types, found by the type id of a scan record.
 * No code names a type, so every id finds UNKNOWN.
 */
public enum DJIBLEDeviceType {
    UNKNOWN(0xFFFF);

    private final int value;

    DJIBLEDeviceType(int value) {
        this.value = value;
    }

    public static DJIBLEDeviceType find(int value) {
        for (DJIBLEDeviceType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
