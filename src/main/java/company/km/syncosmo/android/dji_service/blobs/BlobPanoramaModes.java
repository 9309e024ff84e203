/*
 * Converts camera SDK panorama types into the integers stored with a blob and classifies stored
 * integers by comparing them with CameraPanoType values. Each check takes the stored integer, so
 * callers can classify a blob without the SDK enum at hand.
 */
package company.km.syncosmo.android.dji_service.blobs;

import dji.sdk.keyvalue.value.camera.CameraPanoType;

public class BlobPanoramaModes
{
    private enum EOldPanoramaType
    {
        PANORAMA_MODE_3X1(3),
        PANORAMA_MODE_3X3(7),
        PANORAMA_MODE_1X3(6),
        PANORAMA_MODE_SPHERE(8),
        PANORAMA_MODE_180(9),
        PANORAMA_MODE_SUPER_RESOLUTION(10),
        UNKNOWN(255);

        private final int _value;

        EOldPanoramaType(final int value)
        {
            _value = value;
        }

        public int value()
        {
            return _value;
        }
    }

    private BlobPanoramaModes() {}

    public static int of(CameraPanoType panoType) {
        // A null type maps to UNKNOWN's value, which isPano then reports as not a panorama.
        return (panoType == null ? CameraPanoType.UNKNOWN : panoType).value();
    }

    public static boolean isSphericalPhoto(int value) {
        return value == CameraPanoType.TYPE_360AUTO.value() || value == CameraPanoType.TYPE_BALL.value();
    }

    public static boolean isVertical(int value) {
        return value == CameraPanoType.TYPE_VERTICAL.value();
    }

    public static boolean is180Photo(int value) {
        return value == CameraPanoType.TYPE_CYLINDRICAL.value();
    }

    /**
     * True for the spherical types (360 auto and ball) and for the cylindrical type checked by
     * is180Photo.
     */
    public static boolean allow3DPreview(int value) {
        return isSphericalPhoto(value) || is180Photo(value);
    }
    public static boolean isPano(int value) {
        // Any value other than UNKNOWN's counts as a panorama, including values that match no
        // other check here.
        return value != CameraPanoType.UNKNOWN.value();
    }
}
