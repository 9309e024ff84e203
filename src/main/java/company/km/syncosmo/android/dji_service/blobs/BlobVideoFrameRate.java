/*
 * Converts the SDK's VideoFrameRate into the integer code stored with a blob.
 */
package company.km.syncosmo.android.dji_service.blobs;

import dji.sdk.keyvalue.value.camera.VideoFrameRate;

public class BlobVideoFrameRate {
    private BlobVideoFrameRate() {}
    public static int of(VideoFrameRate value) {
        // A null rate is replaced by UNKNOWN before its code is read, so callers always get an int
        // and never a null dereference; the code comes from the SDK enum's value(), not from the
        // private enum below.
        return (value == null? VideoFrameRate.UNKNOWN: value).value();
    }

    private enum EVideoFrameRate {
        FRAME_RATE_23_DOT_976_FPS(0),
        FRAME_RATE_24_FPS(1),
        FRAME_RATE_25_FPS(2),
        FRAME_RATE_29_DOT_970_FPS(3),
        FRAME_RATE_30_FPS(4),
        FRAME_RATE_47_DOT_950_FPS(5),
        FRAME_RATE_48_FPS(6),
        FRAME_RATE_50_FPS(7),
        FRAME_RATE_59_DOT_940_FPS(8),
        FRAME_RATE_60_FPS(9),
        FRAME_RATE_96_FPS(10),
        FRAME_RATE_100_FPS(11),
        FRAME_RATE_120_FPS(12),
        FRAME_RATE_240_FPS(13),
        FRAME_RATE_7_DOT_5_FPS(14),
        FRAME_RATE_90_FPS(15),
        FRAME_RATE_8_DOT_7_FPS(16),
        UNKNOWN(255);

        private final int _value;

        EVideoFrameRate(int value){
            _value = value;
        }

        public int value() {
            return _value;
        }
    }
}
