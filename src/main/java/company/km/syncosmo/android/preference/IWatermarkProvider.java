package company.km.syncosmo.android.preference;

import android.graphics.Bitmap;

import java.io.File;

/**
 * The watermark images that exports draw. The bitmaps are fresh copies: the caller recycles them.
 */
public interface IWatermarkProvider {
    /** The strip across the top of a 360 panorama, or null when there is none. */
    Bitmap getTopWatermark();

    /** The strip across the bottom of a 360 panorama, or null when there is none. */
    Bitmap getBottomWatermark();

    /** The QR-code mark drawn in the opposite corner of a panorama exported without Pro. */
    File getQRWatermarkFile();
}
