package org.opencv.android;

import nu.pattern.OpenCV;

/**
 * Stand-in for OpenCV Android's OpenCVLoader, whose natives are Android-only: initDebug loads the
 * served JVM build of OpenCV (org.openpnp:opencv, natives for Linux x86_64 and ARMv8), whose
 * org.opencv classes the app then uses as they are.
 */
public class OpenCVLoader {
    private OpenCVLoader() {
    }

    /**
     * True once the native library is loaded; loading again does nothing.
     */
    public static boolean initDebug() {
        try {
            OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
