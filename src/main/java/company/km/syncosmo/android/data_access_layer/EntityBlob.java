package company.km.syncosmo.android.data_access_layer;

import company.km.syncosmo.android.dji_service.blobs.BlobData;

import java.util.Objects;

/**
 * One media item, on the camera, on the phone or both. Type, FileState and LocalFlag are bit
 * masks (see DjiBlob and BlobFileState); Data holds the edits as JSON.
 */
public class EntityBlob {
    public String Identifier;
    public long CreationDate;
    public String DeviceId;
    public String DeviceName;
    public long FileSize;
    public String FileName;
    public String FileAlias;
    public int LocalFlag;
    public String OriginalIdentifier;
    /**
     * Seconds.
     */
    public float Duration;
    public int FrameRate;
    public int MediaType;
    public int Resolution;
    public int Orientation;
    public int QuickShotVideoType;
    public int VideoFileType;
    public int PanoramaMode;
    public int ShootPhotoMode;
    public Integer VideoFrameRate;
    public Integer MediaEncodeType;
    public int FileState;
    public int Type;
    public long FileIndex;
    public String ParentId;
    public BlobData Data;
    public int Version;
    public String Tag;
    public int Flag;
    public String ThumbnailName;
    public String PreviewName;

    /**
     * Rows are equal when they name the same item with the same file, state and parent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EntityBlob)) return false;
        EntityBlob that = (EntityBlob) o;
        return CreationDate == that.CreationDate && FileSize == that.FileSize && LocalFlag == that.LocalFlag
                && FileState == that.FileState && Type == that.Type && Objects.equals(Identifier, that.Identifier)
                && Objects.equals(FileName, that.FileName) && Objects.equals(ParentId, that.ParentId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Identifier);
    }
}
