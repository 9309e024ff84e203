package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.data_access_layer.EntityBlob;

/**
 * Video properties of a blob, read from its row when created.
 */
public class VideoInfo {
    /**
     * The DJI code of an unknown frame rate.
     */
    private static final int UNKNOWN_FRAME_RATE = 65535;

    private final double _duration;
    private final String _path;
    private final int _videoFrameRate;
    private final int _videoCodec;
    private final int _resolution;
    private final int _orientation;

    public VideoInfo(EntityBlob entity) {
        _duration = entity.Duration;
        _path = entity.FileName;
        _videoFrameRate = entity.VideoFrameRate == null ? UNKNOWN_FRAME_RATE : entity.VideoFrameRate;
        _videoCodec = entity.MediaEncodeType == null ? -1 : entity.MediaEncodeType;
        _resolution = entity.Resolution;
        _orientation = entity.Orientation;
    }

    /**
     * In seconds.
     */
    public double getDuration() {
        return _duration;
    }

    /**
     * The identifier of the data file.
     */
    public String getPath() {
        return _path;
    }

    public int getVideoFrameRate() {
        return _videoFrameRate;
    }

    /**
     * -1 when unknown.
     */
    public int getVideoCodec() {
        return _videoCodec;
    }

    public int getResolution() {
        return _resolution;
    }

    public int getOrientation() {
        return _orientation;
    }
}
