package dji.util;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the SDK's file paths: init makes the folder under the app's files where the SDK
 * keeps its own files.
 */
public class DJIPath {
    private static File sRoot;

    public static void init(Context context) {
        sRoot = new File(context.getFilesDir(), "dji");
        sRoot.mkdirs();
    }
}
