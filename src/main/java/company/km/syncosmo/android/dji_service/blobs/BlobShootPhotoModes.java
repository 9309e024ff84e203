/*
 * Converts a camera SDK MediaPhotoType into the integer stored with a blob and tests stored
 * integers, or SDK values, for particular photo modes by comparing them with MediaPhotoType
 * values. The int overloads work on stored data, the enum overloads on values read straight from
 * the SDK.
 */
package company.km.syncosmo.android.dji_service.blobs;

import dji.sdk.keyvalue.value.camera.MediaPhotoType;

public class BlobShootPhotoModes
{
    private enum EOldPhotoMode
    {
        SINGLE(0),
        HDR(1),
        BURST(2),
        AEB(3),
        INTERVAL(4),
        TIME_LAPSE(5),
        PANORAMA(6),
        RAW_BURST(7),
        SHALLOW_FOCUS(8),
        EHDR(9),
        HYPER_LIGHT(10),
        HYPER_LAPSE(11),
        UNKNOWN(255);

        private final int _value;

        EOldPhotoMode(final int value)
        {
            _value = value;
        }

        public int value()
        {
            return _value;
        }
    }

    private BlobShootPhotoModes() {}

    /**
     * A null type maps to UNKNOWN's value, which matches none of the checks below.
     */
    public static int of(MediaPhotoType type) {
        return (type == null ? MediaPhotoType.UNKNOWN : type).value();
    }
    /**
     * isSingle and isHDR are package-private, while the other checks are public.
     */
    static boolean isSingle(int value) {
        return value == MediaPhotoType.NORMAL.value();
    }
    static boolean isHDR(int value) {
        return value == MediaPhotoType.HDR.value();
    }
    public static boolean isAEB(int value) {
        return value == MediaPhotoType.AEB.value();
    }
    /**
     * The argument must be non-null, since its int value is read before comparing; isBurst with an
     * enum behaves the same.
     */
    public static boolean isAEB(MediaPhotoType value) {
        return isAEB(value.value());
    }
    public static boolean isBurst(int value) {
        return value == MediaPhotoType.BURST.value();
    }
    public static boolean isBurst(MediaPhotoType value) {
        return isBurst(value.value());
    }
    public static boolean isTimed(int value) {
        return value == MediaPhotoType.INTERVAL.value();
    }
    /**
     * Compares enum constants directly, so a null argument returns false instead of throwing as
     * the isAEB and isBurst enum overloads do.
     */
    public static boolean isTimed(MediaPhotoType value) {
        return value == MediaPhotoType.INTERVAL;
    }
}
