/*
 * Converts a possibly null CameraOrientation from the camera SDK into the integer stored with a
 * blob, using UNKNOWN's value when none is given.
 */
package company.km.syncosmo.android.dji_service.blobs;

import dji.sdk.keyvalue.value.camera.CameraOrientation;

public class BlobOrientation
{
    private enum EOldOrientation
    {
        LANDSCAPE(0),
        PORTRAIT(1),
        UNKNOWN(255),;

        private final int _value;

        EOldOrientation(final int value)
        {
            _value = value;
        }

        public int value()
        {
            return _value;
        }
    }

    /**
     * Only static use; instances are never created.
     */
    private BlobOrientation() {}

    public static int of(CameraOrientation type) {
        return (type == null ? CameraOrientation.UNKNOWN : type).value();
    }
}
