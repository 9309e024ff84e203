package company.km.syncosmo.android.dji_service.blobs.trim_video;

import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.data_access_layer.OperationTrimSettings;
import company.km.syncosmo.android.dji_service.blobs.BlobData;
import company.km.syncosmo.android.dji_service.blobs.DjiBlob;
import company.km.syncosmo.android.dji_service.blobs.IBlobOperationContext;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;

import java.io.File;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

/**
 * A trim makes a new blob, a child of the trimmed video, whose data file holds the kept range.
 */
public class VideoTrimBuilder {

    private VideoTrimBuilder() {
    }

    /**
     * The file identifier of the trimmed copy: the source's name with the range in ms, e.g.
     * "clip_trim_1000-3000.MP4".
     */
    public static String getFileIdentifier(IMediaBlob parent, OperationTrimSettings settings) {
        String source = parent.getFileIdentifier();
        return String.format(Locale.US, "%s_trim_%d-%d.%s", FilenameUtils.getBaseName(source),
                settings.Start, settings.End, FilenameUtils.getExtension(source));
    }

    /**
     * A new child blob of the video for the range; its row is added once the trim is done.
     */
    public static EntityBlob build(DjiBlob parent, OperationTrimSettings settings, long creationDate) {
        EntityBlob source = parent.getEntity();
        EntityBlob entity = new EntityBlob();
        entity.Identifier = getFileIdentifier(parent, settings);
        entity.FileName = entity.Identifier;
        entity.FileAlias = FilenameUtils.getBaseName(parent.getFileAlias()) + "_trim." + FilenameUtils.getExtension(parent.getFileAlias());
        entity.OriginalIdentifier = parent.getId();
        entity.ParentId = parent.getId();
        entity.CreationDate = creationDate;
        entity.DeviceId = source.DeviceId;
        entity.DeviceName = source.DeviceName;
        entity.FileSize = source.FileSize;
        entity.Duration = (settings.End - settings.Start) / 1000f;
        entity.FrameRate = source.FrameRate;
        entity.MediaType = source.MediaType;
        entity.Resolution = source.Resolution;
        entity.Orientation = source.Orientation;
        entity.QuickShotVideoType = source.QuickShotVideoType;
        entity.VideoFileType = source.VideoFileType;
        entity.PanoramaMode = source.PanoramaMode;
        entity.ShootPhotoMode = source.ShootPhotoMode;
        entity.VideoFrameRate = source.VideoFrameRate;
        entity.MediaEncodeType = source.MediaEncodeType;
        entity.FileIndex = source.FileIndex;
        entity.Type = 1;
        entity.Version = source.Version;
        if (source.Data != null && source.Data.Style != null) {
            entity.Data = new BlobData();
            entity.Data.Style = source.Data.Style;
        }
        return entity;
    }

    public static File getTargetFile(IBlobOperationContext context, String identifier) {
        return StorageUtil.getDataFile(context.getContext(), identifier);
    }

    /**
     * True when the trimmed copy is already on the phone.
     */
    public static boolean isFileExists(IBlobOperationContext context, DjiBlob blob) {
        File file = getTargetFile(context, blob.getFileIdentifier());
        return file.exists() && file.length() > 0;
    }

    /**
     * The dir where the source's boxes and ranges are gathered.
     */
    public static File getWorkingDir(IBlobOperationContext context, IMediaBlob parent) {
        File dir = new File(StorageUtil.getExportDir(context.getContext()), parent.getFileIdentifier() + "_trim");
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Records the trimmed file on the blob, which becomes local, and stores it.
     */
    public static void finalize(IBlobOperationContext context, DjiBlob blob, File target, OperationTrimSettings settings) {
        EntityBlob entity = blob.getEntity();
        entity.FileSize = target.length();
        entity.Duration = (settings.End - settings.Start) / 1000f;
        entity.FileState |= 1;
        entity.LocalFlag |= 1;
        context.addBlob(entity);
        context.updateBlob(blob);
    }
}
