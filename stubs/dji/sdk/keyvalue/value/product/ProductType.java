package dji.sdk.keyvalue.value.product;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum ProductType: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum ProductType implements JNIProguardKeepTag {
    OSMO_ACTION(0),
    OSMO_POCKET(1),
    UNKNOWN(0xFFFF);

    private static final ProductType[] allValues = values();
    private final int value;

    ProductType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static ProductType find(int value) {
        for (ProductType item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
