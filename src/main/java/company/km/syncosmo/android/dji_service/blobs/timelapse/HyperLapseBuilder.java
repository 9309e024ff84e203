package company.km.syncosmo.android.dji_service.blobs.timelapse;

import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.BlobData;
import company.km.syncosmo.android.dji_service.blobs.DjiBlob;
import company.km.syncosmo.android.help_classes.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects consecutive interval photos of one device into a sequence and builds the hyperlapse row
 * that stands for it. Frames come in shooting order.
 */
public class HyperLapseBuilder {
    /**
     * Fewest frames that make a hyperlapse.
     */
    static final int MIN_FRAMES = 5;
    /**
     * Longest first gap between two frames of a sequence, in ms.
     */
    static final long MAX_INTERVAL = 60_000;
    /**
     * Creation dates are whole seconds, so gaps are compared with this much slack.
     */
    private static final long GAP_SLACK = 1_000;

    private final List<DjiBlob> _blobs = new ArrayList<>();

    public HyperLapseBuilder(DjiBlob first) {
        _blobs.add(first);
    }

    /**
     * Takes the blob when it is the next shot of the same device: the first gap may be up to
     * MAX_INTERVAL, later gaps up to twice the first one. For example, frames every 5 s accept a
     * next frame up to 11 s later; a longer pause starts a new sequence.
     */
    public boolean add(DjiBlob blob) {
        DjiBlob last = Functions.last(_blobs);
        if (!StringHelper.equals(last.getDeviceId(), blob.getDeviceId()))
            return false;
        long gap = blob.getCreationDate() - last.getCreationDate();
        long maxGap = _blobs.size() == 1 ? MAX_INTERVAL
                : 2 * (_blobs.get(1).getCreationDate() - _blobs.get(0).getCreationDate()) + GAP_SLACK;
        if (gap < 0 || gap > maxGap)
            return false;
        _blobs.add(blob);
        return true;
    }

    public boolean isValid() {
        return _blobs.size() >= MIN_FRAMES;
    }

    /**
     * True when every frame is on the phone.
     */
    public boolean isLocal() {
        return Functions.find(_blobs, blob -> !blob.isLocal()) == null;
    }

    public List<DjiBlob> blobs() {
        return _blobs;
    }

    /**
     * The hyperlapse row: Type bit 2, the first frame as its original and data source, the frames'
     * total size, and default settings over all frames.
     */
    public EntityBlob build() {
        DjiBlob first = _blobs.get(0);
        EntityBlob frame = first.getEntity();

        BlobDataHyperLapse timeLapse = new BlobDataHyperLapse();
        timeLapse.StartFrame = first.getId();
        timeLapse.EndFrame = Functions.last(_blobs).getId();
        timeLapse.FramesCount = _blobs.size();

        EntityBlob entity = new EntityBlob();
        entity.Identifier = "hyperlapse_" + first.getId();
        entity.CreationDate = frame.CreationDate;
        entity.DeviceId = frame.DeviceId;
        entity.DeviceName = frame.DeviceName;
        entity.FileName = frame.FileName;
        entity.FileAlias = first.getFileAlias();
        entity.OriginalIdentifier = first.getId();
        entity.LocalFlag = isLocal() ? 1 : 0;
        for (DjiBlob blob : _blobs)
            entity.FileSize += blob.size();
        entity.MediaType = frame.MediaType;
        entity.ShootPhotoMode = frame.ShootPhotoMode;
        entity.PanoramaMode = frame.PanoramaMode;
        entity.VideoFileType = frame.VideoFileType;
        entity.Resolution = frame.Resolution;
        entity.Orientation = frame.Orientation;
        entity.QuickShotVideoType = frame.QuickShotVideoType;
        entity.FileIndex = frame.FileIndex;
        entity.Type = 1 | 2;
        entity.Data = new BlobData();
        entity.Data.TimeLapse = timeLapse;
        return entity;
    }
}
