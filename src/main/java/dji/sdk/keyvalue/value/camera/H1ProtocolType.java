/*
 * Maps camera protocol capability flags to integer codes; find returns the first constant whose
 * code matches, or UNKNOWN otherwise.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;

public enum H1ProtocolType implements JNIProguardKeepTag{
    DEFAULT(0),
    APP2_LIB(1),
    S_SUPPORT_2DOT7K(2),
    FC350_SUPPORT_1080_120(3),
    FC350_SUPPORT_DIGIZOOM_AND_OSMO_NO368(4),
    P4P_AND_IN2_SUPPORT_NEW_FILTER(5),
    /**
     * Code 6 has no constant, so find(6) resolves to UNKNOWN.
     */
    FC330X_TRUE_COLOR(7),
    WM220_UPDATE(8),
    AFC_NEW_FILTERS(9),
    WM220_5S_RAW(10),
    WM220_LOW_LATENCY_MODE(11),
    UNKNOWN(65535);

    /**
     * Cached once because values() builds a new array on every call.
     */
    private static final H1ProtocolType[] allValues = values();
    private int value;

    private H1ProtocolType(int value) {

        this.value = value;
    }
    public int value() {
        return this.value;
    }
    public boolean equals(int value){
        return this.value == value;
    }
    public static H1ProtocolType find(int value) {
		H1ProtocolType ret = null;
		for (int i = 0; i < allValues.length; i++) {
			if(allValues[i].equals(value)) {
				ret = allValues[i];
				break;
			}
		}
		return ret != null ? ret : UNKNOWN;
    }
}
