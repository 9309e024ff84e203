/*
 * Maps debug log modes to integer codes; find scans the cached values() array and falls back to
 * UNKNOWN, so find(2) returns UNKNOWN rather than null.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum H1DebugLogMode implements JNIProguardKeepTag{
    NORMAL(0),
    LOG(1),
    UNKNOWN(65535);

    private static final H1DebugLogMode[] allValues = values();
    private int value;

    private H1DebugLogMode(int value) {

        this.value = value;
    }
    public int value() {
        return this.value;
    }
    /**
     * Overloads rather than overrides Object.equals, comparing only the numeric code.
     */
    public boolean equals(int value){
        return this.value == value;
    }
    public static H1DebugLogMode find(int value) {
		H1DebugLogMode ret = null;
		for (int i = 0; i < allValues.length; i++) {
			if(allValues[i].equals(value)) {
				ret = allValues[i];
				break;
			}
		}
		return ret != null ? ret : UNKNOWN;
    }
}
