/*
 * Names where RTK reference data comes from, using the sparse codes 0, 2 and 4, plus UNKNOWN at
 * 65535.
 */
package dji.sdk.keyvalue.value.rtkbasestation;

import dji.jni.JNIProguardKeepTag;

public enum RTKReferenceStationSource implements JNIProguardKeepTag {
    NONE(0),
    BASE_STATION(2),
    CUSTOM_NETWORK_SERVICE(4),
    UNKNOWN(65535);

    private int value;

    private RTKReferenceStationSource(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    private static final RTKReferenceStationSource[] allValues = values();

    /**
     * Because the codes skip values, find(1) and find(3) match nothing and return UNKNOWN, as does
     * any other unlisted code.
     */
    public static RTKReferenceStationSource find(int value) {
        RTKReferenceStationSource elem = null;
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
