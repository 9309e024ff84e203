package company.km.syncosmo.android.dji_service.blobs.timelapse;

import company.km.syncosmo.android.dji_service.blobs.styles.BlobDataStyle;

/**
 * Read view of a hyperlapse's settings.
 */
public interface IHyperlapseParams {
    int getFramesCount();

    BlobDataStyle getStyle();
}
