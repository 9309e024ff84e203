/*
 * Converts the SDK's VideoResolution into the integer code stored with a blob, mapping null to the
 * SDK's UNKNOWN resolution.
 */
package company.km.syncosmo.android.dji_service.blobs;

import dji.sdk.keyvalue.value.camera.VideoResolution;

public class BlobVideoResolution {
    private BlobVideoResolution() {}

    public static int of(VideoResolution value) {
        // The stored code is whatever value() the SDK enum reports, not the numbering in the
        // private EOldResolution table below, so the two must not be assumed to agree; a missing
        // resolution becomes UNKNOWN rather than an exception.
        return (value == null? VideoResolution.UNKNOWN: value).value();
    }

    private enum EOldResolution {
        RESOLUTION_640x480(0),
        RESOLUTION_640x512(1),
        RESOLUTION_1280x720(2),
        RESOLUTION_1920x1080(3),
        RESOLUTION_2704x1520(4),
        RESOLUTION_2720x1530(5),
        RESOLUTION_3840x1572(6),
        RESOLUTION_3840x2160(7),
        RESOLUTION_4096x2160(8),
        RESOLUTION_4608x2160(9),
        RESOLUTION_4608x2592(10),
        RESOLUTION_5280x2160(11),
        RESOLUTION_MAX(12),
        NO_SSD_VIDEO(13),
        RESOLUTION_5760X3240(14),
        RESOLUTION_6016X3200(15),
        RESOLUTION_2048x1080(16),
        RESOLUTION_5280x2972(17),
        RESOLUTION_336x256(18),
        RESOLUTION_3712x2088(19),
        RESOLUTION_3944x2088(20),
        RESOLUTION_2688x1512(21),
        RESOLUTION_640x360(22),
        UNKNOWN(255);

        private final int _value;

        EOldResolution(int value){
            _value = value;
        }

        public int value() {
            return _value;
        }
    }
}
