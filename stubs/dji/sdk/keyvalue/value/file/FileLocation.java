/*
 * Maps integer codes to storage-location constants through a linear scan in find.
 */
package dji.sdk.keyvalue.value.file;

import dji.jni.JNIProguardKeepTag;

/**
 * Stand-in for the SDK enum FileLocation: the constants the code names.
 * Unlisted codes find UNKNOWN.
 */
public enum FileLocation implements JNIProguardKeepTag {
    INTERNAL_STORAGE(0),
    SD_CARD(1),
    EXTENDED_SD_CARD(2),
    UNKNOWN(0xFFFF);

    private static final FileLocation[] allValues = values();
    private final int value;

    FileLocation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean equals(int value) {
        return this.value == value;
    }

    public static FileLocation find(int value) {
        for (FileLocation item : allValues) {
            if (item.equals(value)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
