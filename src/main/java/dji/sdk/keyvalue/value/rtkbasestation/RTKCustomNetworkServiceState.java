/*
 * Integer-coded states of a custom network service, from DISABLED at 0 to DISCONNECTED at 4, with
 * UNKNOWN as the fallback of find.
 */
package dji.sdk.keyvalue.value.rtkbasestation;

import dji.jni.JNIProguardKeepTag;

public enum RTKCustomNetworkServiceState implements JNIProguardKeepTag {
    DISABLED(0),
    LOGIN_FAILURE(1),
    READY(2),
    TRANSMITTING(3),
    DISCONNECTED(4),
    UNKNOWN(65535);

    private int value;

    private RTKCustomNetworkServiceState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    private static final RTKCustomNetworkServiceState[] allValues = values();

    /**
     * Returns the first constant whose code matches. Since the codes are distinct, find(3) is
     * TRANSMITTING, and any code other than 0 to 4 or 65535 yields UNKNOWN.
     */
    public static RTKCustomNetworkServiceState find(int value) {
        RTKCustomNetworkServiceState elem = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                elem = allValues[i];
                break;
            }
        }
        if (elem == null) {
            elem = UNKNOWN;
        }
        return elem;
    }
}
