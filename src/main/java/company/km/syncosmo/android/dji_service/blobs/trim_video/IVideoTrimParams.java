package company.km.syncosmo.android.dji_service.blobs.trim_video;

/**
 * The kept range of a video, in milliseconds.
 */
public interface IVideoTrimParams {
    long getStartTime();

    long getEndTime();
}
