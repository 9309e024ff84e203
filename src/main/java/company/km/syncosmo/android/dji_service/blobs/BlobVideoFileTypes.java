/*
 * Converts SDK MediaVideoType values into the integer codes stored on blobs and tests those codes,
 * turning null into the UNKNOWN code.
 */
package company.km.syncosmo.android.dji_service.blobs;

import dji.sdk.keyvalue.value.camera.MediaVideoType;

public class BlobVideoFileTypes {
    public static final int NORMAL = MediaVideoType.NORMAL.value();

    private BlobVideoFileTypes() {}

    public static int of(MediaVideoType value) {
        return (value == null? MediaVideoType.UNKNOWN: value).value();
    }

    public static boolean isSlowMotion(int videoFileType) {
        // Compares against the SDK's own slow-motion code, so it matches values produced by of().
        return videoFileType == MediaVideoType.SLOW_MOTION.value();
    }

    private enum EOldVideoFileType {
        NORMAL(0),
        TIME_LAPSE(1),
        SLOW_MOTION(2),
        QUICK_SHOT(3),
        HYPERLAPSE(5),
        UNKNOWN(255);

        private final int _value;

        EOldVideoFileType(int value){
            _value = value;
        }


        public int value() {
            return _value;
        }
    }
}
