/*
 * Adapts one stored EntityBlob to the blob interface. Most queries read an entity field directly,
 * several kinds are bits of the Type or FileState masks, and newness, data source and parent are
 * looked up through the IDjiBlobContext given at construction. Video info and type info are built
 * on first request and then reused, so the type info's cached icon and caption last as long as
 * this object.
 */
package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.styles.BlobDataStyle;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobDataStyle;
import company.km.syncosmo.android.dji_service.blobs.timelapse.IHyperlapseParams;
import company.km.syncosmo.android.help_classes.StringHelper;

public class DjiBlob extends BlobBase {

    private final EntityBlob _entity;
    private final IDjiBlobContext _context;
    private VideoInfo _videoInfo;
    private BlobTypeInfo _typeInfo;

    public DjiBlob(IDjiBlobContext context, EntityBlob entity){
        _entity = entity;
        _context = context;
    }

    @Override
    public boolean isNew() {
        return getContext().isNewBlob(this);
    }

    private IDjiBlobContext getContext(){
        return _context;
    }

    public EntityBlob getEntity(){
        return _entity;
    }
    @Override
    public boolean isVideo() {
        return BlobMediaTypes.isVideo(_entity.MediaType);
    }
    @Override
    public boolean isPano() { return BlobMediaTypes.isPano(_entity.MediaType); }
    @Override
    public boolean is360Pano() { return BlobPanoramaModes.isSphericalPhoto(_entity.PanoramaMode); }
    @Override
    public boolean isPicture() { return BlobMediaTypes.isPicture(_entity.MediaType); }
    @Override
    public boolean isRAW() { return BlobMediaTypes.isRAW(_entity.MediaType); }
    /**
     * Type is a bit mask: 2 marks a hyperlapse, 4 a hyperlapse entry, 8 a video group, 16 a video
     * entry and 64 a panorama entry, each tested on its own, so one entity may carry several.
     */
    @Override
    public boolean isHyperLapse() { return Functions.anyFlag(_entity.Type, 2); }
    @Override
    public boolean isHyperLapseEntry() { return Functions.anyFlag(_entity.Type, 4); }
    public boolean isVideoEntry() { return Functions.anyFlag(_entity.Type, 16); }
    @Override
    public boolean isVideoGroup() { return Functions.anyFlag(_entity.Type, 8); }
    public boolean isPanoEntry() { return Functions.anyFlag(_entity.Type, 64); }
    @Override
    public long getCreationDate() {
        return _entity.CreationDate;
    }

    @Override
    public String getId() {
        return _entity.Identifier;
    }

    @Override
    public long size() {
        return _entity.FileSize;
    }
    @Override
    public synchronized VideoInfo getVideoInfo(){
        if (!isVideo()) return null;
        if (_videoInfo == null)
            _videoInfo = new VideoInfo(getEntity());
        return _videoInfo;
    }
    @Override
    public BlobTypeInfo getTypeInfo() {
        // Created on first request and kept, so BlobTypeInfo's icon is resolved only once across
        // calls.
        if (_typeInfo == null)
            _typeInfo = new BlobTypeInfo(this);
        return _typeInfo;
    }

    @Override
    public CharSequence getDeviceName() { return _entity.DeviceName; }

    @Override
    public String getTag(){ return _entity.Tag; }

    @Override
    public int getFlags(){ return _entity.Flag; }

    @Override
    public boolean isLocal() {
        // Any positive LocalFlag counts as local; zero or negative does not.
        return _entity.LocalFlag > 0;
    }

    @Override
    public boolean isShared() {
        // FileState is a bit mask as well: 4 is the shared bit, 64 marks user media, and isHidden
        // tests mask 40, that is bits 8 and 32.
        return Functions.anyFlag(_entity.FileState, 4);
    }

    @Override
    public String getFileAlias() {
        // Only a null alias falls back to FileName; an empty alias is returned as it is.
        return _entity.FileAlias == null? _entity.FileName: _entity.FileAlias;
    }

    @Override
    public String getFileIdentifier() {
        return _entity.FileName;
    }

    @Override
    public String getThumbName() {
        return _entity.ThumbnailName;
    }

    @Override
    public String getPreviewName() {
        return _entity.PreviewName;
    }

    @Override
    public String getDeviceId() {
        return _entity.DeviceId;
    }

    @Override
    public boolean hasLocalPreview() {
        return !StringHelper.isEmpty(getPreviewName());
    }

    @Override
    public IMediaBlob getDataSource() {
        return getContext().getDataSource(this);
    }

    public String getParentId() {
        return getEntity().ParentId;
    }

    @Override
    public <T extends IMediaBlob> T getParent() {
        return getContext().getParent(this);
    }

    @Override
    public IHyperlapseParams getHyperlapseParams() {
        // Null for non-hyperlapse blobs, so callers such as BlobTypeInfo check isHyperLapse first.
        return isHyperLapse()?getEntity().Data.TimeLapse: null;
    }

    @Override
    public long getFileIndex() {
        return _entity.FileIndex;
    }

    @Override
    public IBlobDataStyle getStyle() {
        BlobDataStyle result;
        // Hyperlapse blobs take their style from the time-lapse parameters; others read it from
        // Data, and a missing Data yields null.
        if (isHyperLapse())
            result = getHyperlapseParams().getStyle();
        else {
            final BlobData data = getEntity().Data;
            result = data != null? data.Style: null;
        }
        return result;
    }

    @Override
    public boolean isUserMedia() {
        return Functions.anyFlag(_entity.FileState, 64);
    }

    @Override
    public boolean isQuickShot() {
        // The quick-shot code counts only for videos, so a picture carrying a quick-shot type
        // reports false.
        return isVideo() && BlobQuickShotVideoTypes.isQuickShot(getEntity().QuickShotVideoType);
    }

    @Override
    public boolean isHidden() {
        return Functions.anyFlag(getEntity().FileState, 40);
    }
}
