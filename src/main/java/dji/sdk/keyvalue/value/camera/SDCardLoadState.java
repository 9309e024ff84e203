/*
 * Represents whether a card is inserted as integer codes 0 and 1, with UNKNOWN for anything else;
 * find maps a code back to its constant.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum SDCardLoadState implements JNIProguardKeepTag {
    INSERTED(0),
    NOT_INSERTED(1),
    UNKNOWN(65535);

    private static final SDCardLoadState[] allValues = values();
    private int value;

    private SDCardLoadState(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public boolean equals(int i) {
        return this.value == i;
    }

    /**
     * Scans all three constants in order; find(65535) and find(2) both give UNKNOWN, the first by
     * a match and the second by the fallback.
     */
    public static SDCardLoadState find(int i) {
        SDCardLoadState loadState = null;
        int index = 0;
        while (true) {
            if (index >= allValues.length) {
                break;
            } else if (allValues[index].equals(i)) {
                loadState = allValues[index];
                break;
            } else {
                index++;
            }
        }
        return loadState == null ? UNKNOWN : loadState;
    }
}
