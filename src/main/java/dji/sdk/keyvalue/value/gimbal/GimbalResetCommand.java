/*
 * Lists the gimbal reset commands with their integer codes 1 through 9, plus UNKNOWN, and converts
 * between codes and constants.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;

public enum GimbalResetCommand implements JNIProguardKeepTag
{

        RECENTER(1),

        SELFIE(2),

        PITCH_YAW(3),

        ONLY_PITCH(4),

        ONLY_ROLL(5),

        ONLY_YAW(6),

        TOGGLE_PITCH(7),

        YAW_FAN_RECENTER(8),

        YAW_FAN_SWITCH(9),
        UNKNOWN(0xFFFF);

        /**
         * Cached once because values() copies the array on each call.
         */
        private static final GimbalResetCommand[] allValues = values();

        private int value;

        GimbalResetCommand(int value)
        {
            this.value = value;
        }

        public int value()
        {
            return value;
        }

        /**
         * Overloads rather than overrides Object.equals, and compares only the integer code.
         */
        public boolean equals(int i)
        {
            return value == i;
        }

        public static GimbalResetCommand find(int i)
        {
            GimbalResetCommand ret = null;
            for (int index = 0; index < allValues.length; index++)
            {
                if (allValues[index].equals(i)) {
                    ret = allValues[index];
                    break;
                }
            }
            // A code with no constant, such as 0 or 10, yields UNKNOWN, so find never returns
            // null.
            return ret != null ? ret : UNKNOWN;
        }

}
