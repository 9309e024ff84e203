package company.km.syncosmo.android.data_access_layer;

import company.km.syncosmo.android.dji_service.blobs.styles.BlobDataStyle;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder;
import company.km.syncosmo.android.image_styles.StylesUtil;

/**
 * How an export renders: resolution, watermark, colour style (kept by id) and whether the user
 * is pro.
 */
public class OperationExportSettings {
    public MediaConfigsHolder.EPictureResolution Resolution;
    public WatermarkInfo Watermark;
    public BlobDataStyle Style;
    public boolean ProStatus;

    public MediaConfigsHolder.EPictureResolution getResolution() {
        return Resolution;
    }

    public WatermarkInfo getWatermarkInfo() {
        return Watermark;
    }

    /**
     * Null when no style is set.
     */
    public IBlobStyle getStyle() {
        return Style == null ? null : StylesUtil.of(Style);
    }

    public boolean getProStatus() {
        return ProStatus;
    }
}
