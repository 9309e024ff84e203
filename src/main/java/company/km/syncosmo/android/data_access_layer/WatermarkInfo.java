/*
 * Watermark positions for normal and panorama output, used by exports. As part of an operation's
 * JSON settings, either field is null when that JSON leaves it out.
 */
package company.km.syncosmo.android.data_access_layer;

import company.km.syncosmo.android.help_classes.MediaConfigsHolder;

public class WatermarkInfo {
    public MediaConfigsHolder.EWatermarkPosition WatermarkPosition;
    public MediaConfigsHolder.EPanoWatermarkPosition PanoWatermarkPosition;

    public MediaConfigsHolder.EWatermarkPosition getWatermarkPosition() {
        return WatermarkPosition;
    }

    public MediaConfigsHolder.EPanoWatermarkPosition getPanoWatermarkPosition() {
        return PanoWatermarkPosition;
    }
}
