package dji.sdk.keyvalue.value.activate;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum ActivateState: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum ActivateState implements JNIProguardKeepTag {
    NOT_ACTIVATED(0),
    ACTIVATED(1),
    UNKNOWN(0xFFFF);

    private static final ActivateState[] allValues = values();
    private final int value;

    ActivateState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static ActivateState find(int value) {
        for (ActivateState item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
