package dji.bluetooth.javalib.base;

/**
 * Stand-in for the SDK's Bluetooth LE helpers.
 */
public class BleUtils {
    private static final int MANUFACTURER_DATA = 0xFF;

    /**
     * Reads the advertisement's structures (length, type, data) and returns the byte after the
     * two-byte company id of the manufacturer data, or -1 when the record has none.
     */
    public static int getDeviceTypeId(byte[] scanRecord) {
        int i = 0;
        while (scanRecord != null && i + 1 < scanRecord.length && scanRecord[i] != 0) {
            int length = scanRecord[i] & 0xFF;
            if ((scanRecord[i + 1] & 0xFF) == MANUFACTURER_DATA && length >= 4 && i + 4 < scanRecord.length) {
                return scanRecord[i + 4] & 0xFF;
            }
            i += length + 1;
        }
        return -1;
    }
}
