package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum H1FunctionType: only UNKNOWN, the fallback of find in its callers.
 * Unlisted codes find UNKNOWN.
 */
public enum H1FunctionType implements JNIProguardKeepTag {
    UNKNOWN(0xFFFF);

    private static final H1FunctionType[] allValues = values();
    private final int value;

    H1FunctionType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static H1FunctionType find(int value) {
        for (H1FunctionType item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
