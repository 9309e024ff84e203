/*
 * Maps SSD file-system format choices to integer codes; find returns UNKNOWN for any code other
 * than 0, 1 or 65535.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum H1FormatSSDType implements JNIProguardKeepTag{
    FAT32(0),
    EX_FAT(1),
    UNKNOWN(65535);

    /**
     * Cached so each find call avoids the new array that values() returns on every call.
     */
    private static final H1FormatSSDType[] allValues = values();
    private int value;

    private H1FormatSSDType(int value) {

        this.value = value;
    }
    public int value() {
        return this.value;
    }
    public boolean equals(int value){
        return this.value == value;
    }
    public static H1FormatSSDType find(int value) {
		H1FormatSSDType ret = null;
		for (int i = 0; i < allValues.length; i++) {
			if(allValues[i].equals(value)) {
				ret = allValues[i];
				break;
			}
		}
		return ret != null ? ret : UNKNOWN;
    }
}
