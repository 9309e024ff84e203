/*
 * Maps video compression standards to integer codes, with find falling back to UNKNOWN for any
 * unmatched code; for example, find(2) returns UNKNOWN.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum H1VideoFileCompressionStandard implements JNIProguardKeepTag{
    H264(0),
    H265(1),
    UNKNOWN(65535);

    private static final H1VideoFileCompressionStandard[] allValues = values();
    private int value;

    private H1VideoFileCompressionStandard(int value) {

        this.value = value;
    }
    public int value() {
        return this.value;
    }
    /**
     * An overload of equals taking an int, used by find; it leaves Object.equals unchanged.
     */
    public boolean equals(int value){
        return this.value == value;
    }
    public static H1VideoFileCompressionStandard find(int value) {
		H1VideoFileCompressionStandard ret = null;
		for (int i = 0; i < allValues.length; i++) {
			if(allValues[i].equals(value)) {
				ret = allValues[i];
				break;
			}
		}
		return ret != null ? ret : UNKNOWN;
    }
}
