/*
 * Maps the three storage location constants to codes 0, 1 and 2, places UNKNOWN at 0XFFFF, and
 * decodes codes through find.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum CameraStorageLocation implements JNIProguardKeepTag {
    SDCARD(0),
    EMMC(1),
    SDCARD1(2),
    UNKNOWN(0XFFFF);
    private static final CameraStorageLocation[] allValues = values();
    private int value;

    private CameraStorageLocation(int i) {
        this.value = i;
    }

    public int value() {
        return this.value;
    }

    public boolean equals(int val) {
        return value == val;
    }

    /**
     * Linear search over the cached values: find(1) returns EMMC, and any unlisted code such as 5
     * returns UNKNOWN instead of null.
     */
    public static CameraStorageLocation find(int value) {
        CameraStorageLocation enumItem = null;
        for (int i = 0; i < allValues.length; i++) {
            if (allValues[i].equals(value)) {
                enumItem = allValues[i];
                break;
            }
        }
        return enumItem == null ? UNKNOWN : enumItem;
    }
}
