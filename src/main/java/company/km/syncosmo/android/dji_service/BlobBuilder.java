/*
 * Turns DJI media snapshot entries into EntityBlob rows, adding each new row to a list and each
 * migrated stored row to a map keyed by id. A root builder carries the device identity and both
 * collections. video, image and pano return child builders that share those same collections,
 * delegate to the parent's build, then mark each entry as the group's main file or as a child
 * linked by ParentId. type and fileState OR bits in, so flags accumulate along the chain, and
 * update upgrades stored rows to Version 2.
 */
package company.km.syncosmo.android.dji_service;

import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.dji_service.blobs.BlobMediaTypes;
import company.km.syncosmo.android.dji_service.blobs.BlobOrientation;
import company.km.syncosmo.android.dji_service.blobs.BlobPanoramaModes;
import company.km.syncosmo.android.dji_service.blobs.BlobQuickShotVideoTypes;
import company.km.syncosmo.android.dji_service.blobs.BlobShootPhotoModes;
import company.km.syncosmo.android.dji_service.blobs.BlobVideoFileTypes;
import company.km.syncosmo.android.dji_service.blobs.BlobVideoFrameRate;
import company.km.syncosmo.android.dji_service.blobs.BlobVideoResolution;
import company.km.syncosmo.android.dji_service.blobs.DjiBlob;

import dji.sdk.keyvalue.value.camera.VideoFrameRate;
import dji.sdk.keyvalue.value.media.MediaFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlobBuilder {
    private final String _deviceId;
    private final String _deviceName;
    private final Calendar _calendar;
    private final List<EntityBlob> _newItems;
    private final Map<String, EntityBlob> _updatedItems;

    /**
     * _type starts at 1, so every built row carries that bit and children OR further bits in.
     * _fileIndex, when set, overrides the media file's own index.
     */
    private int _type = 1;
    private int _fileState = 0;
    private Integer _fileIndex;

    /**
     * The list and map are shared by reference, which is how child builders add to the root's
     * results.
     */
    BlobBuilder(String deviceId, String deviceName, Calendar calendar, List<EntityBlob> newItems, Map<String, EntityBlob> updatedItems) {
        this._deviceId = deviceId;
        this._deviceName = deviceName;
        this._calendar = calendar;
        this._newItems = newItems;
        this._updatedItems = updatedItems;
    }

    public BlobBuilder(Sync4DjiDeviceConnection connection, Calendar calendar) {
        this(connection.getDeviceId(), connection.getDeviceName(), calendar, new ArrayList<>(), new HashMap<>());
    }

    /**
     * Every call appends to the shared list, so building the same entry twice yields two rows.
     * Identifier, FileName and OriginalIdentifier all take the entry id, and the file name goes to
     * FileAlias instead. Duration is divided by 1000, so 2500 becomes 2.5.
     */
    EntityBlob build(MediaFilesSnapshot.Entry entry) {
        MediaFile mediaFile = entry.getMediaFile();

        EntityBlob entity = new EntityBlob();
        entity.Identifier = entry.getId();
        entity.CreationDate = entry.getTimeInMillis();
        entity.DeviceId = _deviceId;
        entity.DeviceName = _deviceName;
        entity.FileSize = mediaFile.getFileSize();
        entity.FileName = entry.getId();
        entity.FileAlias = mediaFile.getFileName();
        entity.LocalFlag = 0;
        entity.OriginalIdentifier = entry.getId();
        entity.Duration = mediaFile.getDuration() / 1000.0F;
        // A null speed ratio is stored as 0.
        entity.FrameRate = mediaFile.getVideoSpeedRatio() != null ? mediaFile.getVideoSpeedRatio() : 0;
        entity.MediaType = BlobMediaTypes.of(mediaFile.getFileType());
        entity.Resolution = BlobVideoResolution.of(mediaFile.getResolution());
        entity.Orientation = BlobOrientation.of(mediaFile.getOrientation());
        entity.QuickShotVideoType = BlobQuickShotVideoTypes.NONE;
        entity.VideoFileType = BlobVideoFileTypes.of(mediaFile.getVideoType());
        entity.PanoramaMode = BlobPanoramaModes.of(mediaFile.getPanoType());
        entity.ShootPhotoMode = BlobShootPhotoModes.of(mediaFile.getPhotoType());
        entity.VideoFrameRate = BlobVideoFrameRate.of(mediaFile.getFrameRate());
        entity.MediaEncodeType = null;
        entity.FileState = _fileState;
        entity.Type = _type;
        entity.FileIndex = (_fileIndex == null ? mediaFile.getFileIndex() : _fileIndex);

        _newItems.add(entity);

        return entity;
    }

    /**
     * ORs rather than assigns, so calls accumulate: type(16) on a fresh builder gives 1 | 16 = 17.
     */
    BlobBuilder type(int value) {
        this._type |= value;
        return this;
    }

    BlobBuilder fileState(int value) {
        this._fileState |= value;
        return this;
    }

    /**
     * Assigns, unlike type and fileState, so the last call wins.
     */
    BlobBuilder fileIndex(int value) {
        this._fileIndex = value;
        return this;
    }

    /**
     * Subclasses read these to apply their own accumulated flags to rows built by the parent.
     */
    protected int getType() {
        return _type;
    }

    protected int getFileState() {
        return _fileState;
    }

    protected Integer getFileIndex() {
        return _fileIndex;
    }

    /**
     * Only rows that isAttachNewInfo changed are recorded; a second update for the same id
     * replaces the earlier map entry.
     */
    void update(DjiBlob dbObject, MediaFilesSnapshot.Entry snapshotObject) {
        if (isAttachNewInfo(dbObject, snapshotObject.getMediaFile()))
            _updatedItems.put(dbObject.getId(), dbObject.getEntity());
    }

    public List<EntityBlob> getNewItems() {
        return _newItems;
    }

    public Map<String, EntityBlob> getUpdatedItems() {
        return _updatedItems;
    }

    /**
     * For a video group traced from the root: the main entry gets 1 | 8 = 9, and children get Type
     * 1 | 17 = 17 and FileState 0 | 256 = 256.
     */
    BlobBuilder video(MediaFilesSnapshot.Entry entry) {
        return new Video(entry, this)
                .type(16)
                .fileState(256);
    }

    /**
     * For an image group: the main entry gets 1 | 0x80 = 129, and children get 1 | 257 = 257 with
     * FileState unchanged.
     */
    BlobBuilder image(MediaFilesSnapshot.Entry entry) {
        return new Image(entry, this)
                .type(256);
    }

    /**
     * For a pano group: the main entry gets 1 | 0x20 = 33, and children get 1 | 65 = 65.
     */
    BlobBuilder pano(MediaFilesSnapshot.Entry entry) {
        return new Pano(entry, this)
                .type(64);
    }

    /**
     * Migrates a stored row by version. Below 1 it fills a missing video frame rate, using UNKNOWN
     * when the snapshot has none, and a missing alias. Below 2 it syncs FileIndex to the snapshot.
     * The row is then stamped Version 2 and true is returned; rows already at 2 or above are left
     * alone and yield false, so update skips them.
     */
    private static boolean isAttachNewInfo(DjiBlob dbObject, MediaFile snapshotObject) {
        EntityBlob entity = dbObject.getEntity();
        boolean isFixed = false;
        if (entity.Version < 2) {
            if (entity.Version < 1) {
                if (dbObject.isVideo() && entity.VideoFrameRate == null) {
                    VideoFrameRate frameRate = snapshotObject.getFrameRate();
                    entity.VideoFrameRate = (frameRate == null ? VideoFrameRate.UNKNOWN : frameRate).value();
                }

                Integer encodingType = entity.MediaEncodeType;
                if (entity.FileAlias == null) {
                    entity.FileAlias = snapshotObject.getFileName();
                }
            }

            if (entity.Version < 2) {
                int fileIndex = snapshotObject.getFileIndex();
                // The Long is unboxed for the comparison with the int, so values, not references,
                // are compared.
                Long currentIndex = Long.valueOf(entity.FileIndex);
                if (currentIndex != fileIndex) {
                    entity.FileIndex = fileIndex;
                }
            }

            entity.Version = 2;
            isFixed = true;
        }
        return isFixed;
    }

    public static class Pano extends BlobBuilder {
        private final BlobBuilder _parent;
        private final MediaFilesSnapshot.Entry _main;

        /**
         * Passes the parent's collections to super so rows land in the root's results, and keeps
         * the parent for delegating row creation.
         */
        Pano(MediaFilesSnapshot.Entry entry, BlobBuilder parent) {
            super(parent._deviceId, parent._deviceName, parent._calendar, parent._newItems, parent._updatedItems);
            _parent = parent;
            _main = entry;
        }

        @Override
        EntityBlob build(MediaFilesSnapshot.Entry entry) {
            EntityBlob blob = _parent.build(entry);

            // Matching is by id, so the main entry is recognised whenever it is built, in any
            // order relative to its children.
            if (entry.getId().equals(_main.getId())) {
                blob.Type |= 0x20;
            } else {
                // Child rows receive this builder's accumulated flags on top of the parent's, and
                // they point to the main entry.
                blob.Type |= this.getType();
                blob.FileState |= this.getFileState();
                blob.ParentId = _main.getId();
            }

            return blob;
        }
    }

    public static class Image extends BlobBuilder {
        private final BlobBuilder _parent;
        private final MediaFilesSnapshot.Entry _main;

        Image(MediaFilesSnapshot.Entry entry, BlobBuilder parent) {
            super(parent._deviceId, parent._deviceName, parent._calendar, parent._newItems, parent._updatedItems);
            _parent = parent;
            _main = entry;
        }

        @Override
        EntityBlob build(MediaFilesSnapshot.Entry entry) {
            EntityBlob blob = _parent.build(entry);

            if (entry.getId().equals(_main.getId())) {
                // 0x80 marks the main row of an image group, mirroring 0x20 for panos.
                blob.Type |= 0x80;
            } else {
                blob.Type |= this.getType();
                blob.FileState |= this.getFileState();
                blob.ParentId = _main.getId();
            }

            return blob;
        }
    }

    public static class Video extends BlobBuilder {
        private final BlobBuilder _parent;
        private final MediaFilesSnapshot.Entry _main;

        Video(MediaFilesSnapshot.Entry entry, BlobBuilder parent) {
            super(parent._deviceId, parent._deviceName, parent._calendar, parent._newItems, parent._updatedItems);
            _parent = parent;
            _main = entry;
        }

        @Override
        EntityBlob build(MediaFilesSnapshot.Entry entry) {
            EntityBlob blob = _parent.build(entry);

            if (entry.getId().equals(_main.getId())) {
                blob.Type |= 8;
            } else {
                blob.Type |= this.getType();
                blob.FileState |= this.getFileState();
                // A fileIndex set on this video builder replaces, for child rows only, the index
                // the parent build chose.
                Integer fileIndex = this.getFileIndex();
                if (fileIndex != null) {
                    blob.FileIndex = fileIndex;
                }
                blob.ParentId = _main.getId();
            }
            return blob;
        }
    }
}
