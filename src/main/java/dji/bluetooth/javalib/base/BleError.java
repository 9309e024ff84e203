/*
 * Pairs a failure category with free-text detail, and toString prints both for logging.
 */
package dji.bluetooth.javalib.base;

public class BleError {

    private BleCode code;

    private String description;

    public BleError(BleCode code, String detail) {
        this.code = code;
        this.description = detail;
    }

    @Override
    public String toString() {
        return "error code:" + code + " detail:" + description;
    }

    /**
     * Coarse failure categories; OTHER covers anything outside the first three.
     */
    public enum BleCode {
        TIMEOUT,
        GATT,
        STATE,
        OTHER
    }
}
