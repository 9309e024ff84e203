/*
 * Maps the integer codes of a path mission state to enum constants and back, with UNKNOWN as the
 * fallback for codes that match no constant.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

public enum GimbalPathMissionState implements JNIProguardKeepTag
{

        NONE(0),

        PROGRESS(1),

        PAUSE(2),
        UNKNOWN(0xFFFF);

        /**
         * Cached once because values() returns a new array copy on each call.
         */
        private static final GimbalPathMissionState[] allValues = values();

        private int value;

        GimbalPathMissionState(int value)
        {
            this.value = value;
        }

        public int value()
        {
            return value;
        }

        public boolean equals(int i)
        {
            return value == i;
        }

        public static GimbalPathMissionState find(int i)
        {
            GimbalPathMissionState ret = null;
            for (int index = 0; index < allValues.length; index++)
            {
                if (allValues[index].equals(i)) {
                    ret = allValues[index];
                    break;
                }
            }
            // Returns the first constant whose code equals i, else UNKNOWN; find(0) gives NONE and
            // find(5) gives UNKNOWN.
            return ret != null ? ret : UNKNOWN;
        }

}
