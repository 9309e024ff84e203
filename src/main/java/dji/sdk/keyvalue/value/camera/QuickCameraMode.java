/*
 * Enumerates quick camera modes by integer code and converts between code and constant; find
 * returns the first constant whose code matches and UNKNOWN otherwise.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum QuickCameraMode implements JNIProguardKeepTag {
    VIDEO_SLOW_MOTION(0),
    VIDEO_NORMAL(1),
    VIDEO_TIMELAPSE(2),
    VIDEO_HDR(3),
    PHOTO_AEB(4),
    PHOTO_NORMAL(5),
    PHOTO_BURST(6),
    PHOTO_HDR(7),
    PHOTO_INTERVAL(8),
    PHOTO_COUNTDOWN(9),
    VIDEO_HYPERLAPSE(10),
    UNKNOWN(65535);

    private static final QuickCameraMode[] allValues = values();
    private int value;

    private QuickCameraMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Overloads rather than overrides equals, comparing only the numeric code; find relies on it.
     */
    public boolean equals(int i) {
        return this.value == i;
    }

    /**
     * Linear scan over the cached array; e.g. find(10) returns VIDEO_HYPERLAPSE, while find(11)
     * falls through to UNKNOWN.
     */
    public static QuickCameraMode find(int i) {
        QuickCameraMode quickCameraMode = null;
        int index = 0;
        while (true) {
            if (index >= allValues.length) {
                break;
            } else if (allValues[index].equals(i)) {
                quickCameraMode = allValues[index];
                break;
            } else {
                index++;
            }
        }
        return quickCameraMode == null ? UNKNOWN : quickCameraMode;
    }
}
