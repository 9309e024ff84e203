/*
 * Lists Bluetooth LE actions, each tied to a fixed int code that value returns and find maps back
 * to the constant.
 */
package dji.bluetooth;

public enum BleActionType {
    START_SCAN(0),
    STOP_SCAN(1),
    START_CONNECT(2),
    DISCONNECT(3),
    START_BROADCAST_DATA(4),
    STOP_BROADCAST_DATA(5),
    ;
    private int value;

    BleActionType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }


    /**
     * Scans values() in declaration order and returns the first constant whose code matches, or
     * null for an unknown code such as 6.
     */
    public static BleActionType find(int value) {

        for (int i = 0; i < values().length; i++) {
            if (values()[i].equals(value)) {
                return values()[i];
            }
        }
        return null;
    }
}
