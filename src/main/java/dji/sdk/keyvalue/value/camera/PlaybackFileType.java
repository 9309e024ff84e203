/*
 * Maps integer codes to playback file kinds and back: value() gives a constant's code, and find()
 * turns a code into a constant, returning UNKNOWN rather than null for any code not listed, such
 * as 3.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum PlaybackFileType implements JNIProguardKeepTag {
    JPG(0),
    DMG(1),
    VIDEO(2),
    UNKNOWN(65535);

    /**
     * Cached once because values() builds a new array on each call; find() scans it in declaration
     * order.
     */
    private static final PlaybackFileType[] allValues = values();
    private int value;

    private PlaybackFileType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public boolean equals(int i) {
        return this.value == i;
    }

    public static PlaybackFileType find(int i) {
        PlaybackFileType playbackFileType = null;
        int index = 0;
        while (true) {
            if (index >= allValues.length) {
                break;
            } else if (allValues[index].equals(i)) {
                playbackFileType = allValues[index];
                break;
            } else {
                index++;
            }
        }
        return playbackFileType == null ? UNKNOWN : playbackFileType;
    }
}
