/*
 * Filters log messages against one shared static level and passes those that get through to the
 * native logger via JNICommon.log, each prefixed with a tag. The level starts at INFO; setLogLevel
 * changes it for every later call. The one-argument overloads use the fixed "djisdk" tag.
 */
package dji.sdk.utils;

import androidx.annotation.IntRange;

import dji.jni.JNICommon;

public class SDKLogger {

    public static final int LOG_LEVEL_NONE = 0;
    public static final int LOG_LEVEL_FATAL = 1;
    public static final int LOG_LEVEL_ERROR = 2;
    public static final int LOG_LEVEL_WARNING = 3;
    public static final int LOG_LEVEL_INFO = 4;
    public static final int LOG_LEVEL_DEBUG = 5;
    public static final int LOG_LEVEL_VERBOSE = 6;
    private static final String Tag = "djisdk";
    private static int logLevel = LOG_LEVEL_INFO;
    private static boolean printToConsoleEnable;

    /**
     * Set Log Level
     *
     * @param level Level
     */
    public static void setLogLevel(@IntRange(from = LOG_LEVEL_NONE, to = LOG_LEVEL_VERBOSE) final int level) {
        // The annotation only guides lint, so any int is stored as given.
        logLevel = level;
    }

    public static void d(final String Tag, final String logMessage) {
        // Passes only at level 5 or 6, so under the default of 4 debug output is dropped.
        if (logLevel >= LOG_LEVEL_DEBUG) {
            // The tag and text are joined with a colon, e.g. tag "cam" and "ok" give "cam:ok".
            JNICommon.log(LOG_LEVEL_DEBUG, Tag + ":" + logMessage);
        }
    }

    public static void d(final String message) {
        d(Tag, message);
    }

    public static void i(final String Tag, final String logMessage) {
        if (logLevel >= LOG_LEVEL_INFO) {
            JNICommon.log(LOG_LEVEL_INFO, Tag + ":" + logMessage);
        }
    }

    public static void i(final String message) {
        i(Tag, message);
    }

    public static void e(final String Tag, final String logMessage) {
        // Passes at level 2 or higher, so only NONE and FATAL suppress errors.
        if (logLevel >= LOG_LEVEL_ERROR) {
            JNICommon.log(LOG_LEVEL_ERROR, Tag + ":" + logMessage);
        }
    }

    public static void e(final String message) {
        e(Tag, message);
    }
}
