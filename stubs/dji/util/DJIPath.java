package dji.util;

import android.content.Context;

/**
 * Stand-in for the SDK's file paths. The stand-in library keeps no files of its own, so init sets
 * up nothing.
 */
public class DJIPath {
    public static void init(Context context) {
    }
}
