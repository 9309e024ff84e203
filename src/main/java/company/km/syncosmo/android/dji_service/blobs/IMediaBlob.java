package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.dji_service.blobs.styles.IBlobDataStyle;
import company.km.syncosmo.android.dji_service.blobs.timelapse.IHyperlapseParams;

/**
 * A photo or video, on the camera or on the phone, as the lists and operations see it.
 */
public interface IMediaBlob {
    boolean isNew();

    boolean isVideo();

    boolean isPano();

    boolean is360Pano();

    boolean isPicture();

    boolean isRAW();

    boolean isHyperLapse();

    boolean isHyperLapseEntry();

    boolean isVideoGroup();

    long getCreationDate();

    String getId();

    long size();

    VideoInfo getVideoInfo();

    BlobTypeInfo getTypeInfo();

    CharSequence getDeviceName();

    String getTag();

    int getFlags();

    boolean isLocal();

    boolean isShared();

    String getFileAlias();

    /**
     * The name of the blob's data file.
     */
    String getFileIdentifier();

    String getThumbName();

    String getPreviewName();

    String getDeviceId();

    boolean hasLocalPreview();

    /**
     * The blob whose data and pictures stand for this one (a hyperlapse's first frame), or itself.
     */
    IMediaBlob getDataSource();

    <T extends IMediaBlob> T getParent();

    IHyperlapseParams getHyperlapseParams();

    long getFileIndex();

    IBlobDataStyle getStyle();

    boolean isUserMedia();

    boolean isQuickShot();

    boolean isHidden();
}
