/*
 * Keeps one DjiBlob wrapper per stored EntityBlob in an identifier-keyed cache, and merges camera
 * media listings into the repository by inserting unknown entries and updating known ones.
 * syncRemote walks the listing by group type, and groupRemoteBlobs chains consecutive timed-photo
 * frames into HyperLapseBuilder sequences, which createHyperLapse turns into a parent record with
 * linked frame rows. syncLocal(values) copies picked files into the app data directory and stores
 * them under a placeholder device. Most entry points are synchronized because they share three
 * pieces of state: the wrapper cache, a separate cache for virtual blobs and the set of ids shown
 * as new. The first syncRemote in an instance also checks a config record and, when it is absent,
 * builds hyperlapses from frames already stored.
 */
package company.km.syncosmo.android.dji_service;

import android.media.MediaMetadataRetriever;

import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.data_access_layer.EntityBlobEntry;
import company.km.syncosmo.android.data_access_layer.EntityConfig;
import company.km.syncosmo.android.data_access_layer.EntityDevice;
import company.km.syncosmo.android.data_access_layer.Sync4DjiRepository;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.BlobMediaTypes;
import company.km.syncosmo.android.dji_service.blobs.BlobPanoramaModes;
import company.km.syncosmo.android.dji_service.blobs.BlobQuickShotVideoTypes;
import company.km.syncosmo.android.dji_service.blobs.BlobShootPhotoModes;
import company.km.syncosmo.android.dji_service.blobs.BlobVideoFileTypes;
import company.km.syncosmo.android.dji_service.blobs.BlobVideoResolution;
import company.km.syncosmo.android.dji_service.blobs.DjiBlob;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.timelapse.HyperLapseBuilder;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.model.MediaObject;
import company.km.syncosmo.android.model.UpdateBlobStatesModel;

import dji.sdk.keyvalue.value.camera.VideoResolution;
import dji.sdk.keyvalue.value.media.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class BlobsSnapshot {
    /**
     * FileState bit mask tested through Functions.anyFlag; blobs matching it are left out of both
     * the local list and the remote list.
     */
    private static final int BLOB_HIDDEN_STATE = 40;
    private EntityConfig _blobsConfig;
    /**
     * Reusing one wrapper per id means entity changes made here, for example when a frame is
     * attached to a hyperlapse, are seen by every later caller; deleteSingleBlob is the only place
     * entries are removed.
     */
    private final Map<String, DjiBlob> _blobsMap = new HashMap<>();
    private final Sync4DjiBlobService _context;
    /**
     * Filled by toDjiBlob for devices already known, by addBlob and by markAsNew; emptied by the
     * resetNew overloads.
     */
    private Set<String> _newItemsIds;
    /**
     * Filled only by getVirtualById; addBlob can move a wrapper from here into the main cache.
     */
    private final Map<String, DjiBlob> _virtualBlobsMap;
    /**
     * Handed to every BlobBuilder that syncRemote creates.
     */
    private final Calendar _calendar;

    BlobsSnapshot(Sync4DjiBlobService context){
        _context = context;
        _newItemsIds = new HashSet<>();
        _virtualBlobsMap = new HashMap<>();
        _calendar = Calendar.getInstance();
    }

    private Sync4DjiBlobService getServiceContext(){
        return _context;
    }

    private Sync4DjiRepository getRepository(){
        return getServiceContext().getRepository();
    }

    boolean isNew(IMediaBlob blob){
        return _newItemsIds.contains(blob.getId());
    }

    /**
     * Returns only top-level local items: hidden-flag blobs and frames already attached to a
     * hyperlapse are filtered out, and every kept item goes through the shared cache.
     */
    synchronized List<IMediaBlob> syncLocal(){
        List<EntityBlob> items = getRepository().getBlobsLocal();
        List<IMediaBlob> blobs = new ArrayList<IMediaBlob>(items.size());
        for(EntityBlob eb: items){
            DjiBlob blob = toBlob(eb);
            if(!isBlobHidden(blob)){
                blobs.add(blob);
            }
        }
        return blobs;
    }

    synchronized List<IMediaBlob> getHyperLapseEntriesActive(IMediaBlob blob){
        return toBlobs(getRepository().getHyperlapseEntriesActive(blob.getId()));
    }

    synchronized List<IMediaBlob> getVideoEntries(IMediaBlob blob){
        return toBlobs(getRepository().getBlobsByParent(blob.getId()));
    }

    /**
     * Unlike syncLocal this applies no hidden filter, so callers get every child row of the
     * parent.
     */
    private List<IMediaBlob> toBlobs(List<EntityBlob> items){
        List<IMediaBlob> blobs = new ArrayList<>();
        for(EntityBlob eb: items){
            blobs.add(toBlob(eb));
        }
        return blobs;
    }

    /**
     * Reads the config only while _blobsConfig is null. A stored config returns false. A missing
     * one is created and inserted, and then the result of buildLocalTimeLapses says whether any
     * hyperlapse was made, which syncRemote passes on as reloadLocal.
     */
    private boolean checkContentRevision(){
        Sync4DjiRepository repository = getRepository();
        if(_blobsConfig == null) {
            _blobsConfig = repository.getConfig("blobs.Config");
            if(_blobsConfig == null){
                try {
                    _blobsConfig = createConfig();
                    repository.insertConfig(_blobsConfig);
                    return buildLocalTimeLapses();
                } catch (Exception ex){
                    LogWriter.e(ex);
                }
            }
        }
        return false;
    }

    /**
     * On a cache hit the given entity is ignored and the cached wrapper, with its own entity, is
     * returned.
     */
    private DjiBlob toBlob(EntityBlob eb){
        DjiBlob blob = _blobsMap.get(eb.Identifier);
        if(blob == null){
            blob = new DjiBlob(getServiceContext(), eb);
            _blobsMap.put(blob.getId(), blob);
        }
        return blob;
    }

    /**
     * Checks the cache and queries the repository under the lock, so concurrent callers get one
     * wrapper. A missing blob returns null and is not cached, so the next call queries again.
     */
    synchronized DjiBlob getById(String id){
        DjiBlob blob = _blobsMap.get(id);
        if(blob == null){
            EntityBlob eb = getRepository().getBlobById(id);
            if(eb != null) {
                blob = new DjiBlob(getServiceContext(), eb);
                _blobsMap.put(id, blob);
            }
        }
        return blob;
    }

    /**
     * Checks only the virtual cache, then the repository, then the supplied builder; when both
     * give nothing the result is null and nothing is cached.
     */
    synchronized DjiBlob getVirtualById(String id, Functions.IF<EntityBlob> entityBuilder){
        DjiBlob blob = _virtualBlobsMap.get(id);
        if(blob == null){
            EntityBlob eb = getRepository().getBlobById(id);
            if(eb == null){
                eb = entityBuilder.call();
            }
            if(eb != null) {
                blob = new DjiBlob(getServiceContext(), eb);
                _virtualBlobsMap.put(id, blob);
            }
        }
        return blob;
    }

    private static boolean isBlobHidden(DjiBlob blob){
        // A blob is also hidden locally when it is a hyperlapse frame.
        return Functions.anyFlag(blob.getEntity().FileState, BLOB_HIDDEN_STATE)
                || blob.isHyperLapseEntry();
    }

    /**
     * Adds the 256 bit to the mask and also hides video, panorama and hyperlapse children, so a
     * remote list shows group parents rather than their members.
     */
    private static boolean isBlobRemoteHidden(DjiBlob blob){
        return Functions.anyFlag(blob.getEntity().FileState,
                BLOB_HIDDEN_STATE | 256)
                || blob.isHyperLapseEntry()
                || blob.isVideoEntry()
                || blob.isPanoEntry();
    }

    /**
     * Returns the visible items plus whether local data should be reloaded. Video parents come
     * with their visible children, panorama groups give only the parent, AEB and burst groups give
     * only their visible children, timed groups and single items go through hyperlapse grouping.
     * New rows are inserted, hyperlapses are built, and all staged entity changes are written at
     * the end.
     */
    synchronized SyncResult syncRemote(Sync4DjiDeviceConnection connection, List<MediaFilesSnapshot.Entry> entries) {
        boolean reloadLocal = checkContentRevision();
        // Preloading every stored blob of this device lets toDjiBlob find known entries and update
        // them instead of building duplicates.
        Functions.apply(getRepository().getBlobsByDevice(connection.getDeviceId()), this::toBlob);
        // On a new device nothing is flagged as new, so a first full listing is not all
        // highlighted.
        boolean isNewDevice = connection.isNewDevice();
        List<IMediaBlob> items = new ArrayList<>(entries.size());
        HashSet<DjiBlob> hyperItems = new HashSet<>();
        List<HyperLapseBuilder> hyperLapses = new ArrayList<>();
        List<DjiBlob> singleItems = new ArrayList<>();
        BlobBuilder builder = new BlobBuilder(connection, _calendar);
        for (MediaFilesSnapshot.Entry entry : entries) {
            List<MediaFilesSnapshot.Entry> subItems = entry.getSubItems();
            MediaFile mediaFile = entry.getMediaFile();
            if (subItems != null) {
                if (BlobMediaTypes.isPano(mediaFile.getFileType())) {
                    items.add(toDjiBlob(builder, isNewDevice, entry));
                } else if (BlobMediaTypes.isVideo(mediaFile.getFileType())) {
                    BlobBuilder videoBuilder = builder.video(entry);
                    items.add(toDjiBlob(videoBuilder, isNewDevice, entry));
                    for (MediaFilesSnapshot.Entry subEntry : subItems) {
                        DjiBlob blob = toDjiBlob(videoBuilder, isNewDevice, subEntry);
                        if(!isBlobRemoteHidden(blob)) {
                            items.add(blob);
                        }
                    }
                } else if (BlobShootPhotoModes.isTimed(mediaFile.getPhotoType())) {
                    List<DjiBlob> imageEntries = new ArrayList<>(subItems.size());
                    for (MediaFilesSnapshot.Entry subEntry : subItems) {
                        imageEntries.add(toDjiBlob(builder, isNewDevice, subEntry));
                    }
                    // Each timed group is grouped on its own, and lastHyperLapse starts null per
                    // call, so a sequence never spans two groups.
                    groupRemoteBlobs(imageEntries, hyperItems, hyperLapses, items);
                } else if (BlobShootPhotoModes.isAEB(mediaFile.getPhotoType()) ||
                        BlobShootPhotoModes.isBurst(mediaFile.getPhotoType())) {
                    BlobBuilder imageBuilder = builder.image(entry);
                    for (MediaFilesSnapshot.Entry subEntry : subItems) {
                        DjiBlob blob = toDjiBlob(imageBuilder, isNewDevice, subEntry);
                        if(!isBlobRemoteHidden(blob)) {
                            items.add(blob);
                        }
                    }
                } else {
                    // A group whose type matches none of the branches above is treated as one item
                    // and its children are ignored.
                    singleItems.add(toDjiBlob(builder, isNewDevice, entry));
                }
            } else {
                singleItems.add(toDjiBlob(builder, isNewDevice, entry));
            }
        }
        // All single items are grouped in one pass, so timed frames next to each other in the
        // listing can still join one sequence.
        groupRemoteBlobs(singleItems, hyperItems, hyperLapses, items);
        List<EntityBlob> newItems = builder.getNewItems();
        // New rows are inserted before the hyperlapse step, whose frame changes are written
        // through updateBlobs below.
        if(!newItems.isEmpty()){
            getRepository().insertBlobs(newItems);
        }
        Map<String, EntityBlob> updatedItems = builder.getUpdatedItems();
        if(!hyperLapses.isEmpty()) {
            for (HyperLapseBuilder lapseBuilder : hyperLapses) {
                if (lapseBuilder.isValid()) {
                    if(createHyperLapse(lapseBuilder, updatedItems, items))
                        reloadLocal = true;
                } else {
                    // Frames of a sequence that is not valid come back as ordinary items, with no
                    // remote-hidden filter applied.
                    items.addAll(lapseBuilder.blobs());
                }
            }
        }
        if(!updatedItems.isEmpty()){
            // One batch holds builder updates and hyperlapse frame changes; because the map is
            // keyed by id, a frame touched twice is written once.
            getRepository().updateBlobs(updatedItems.values());
        }
        // A set, so a hyperlapse reached through many of its frames is listed once.
        items.addAll(hyperItems);
        return new SyncResult(items, reloadLocal);
    }

    /**
     * Walks frames in order. A frame already attached to a hyperlapse adds its parent to ready, a
     * timed frame extends the open sequence or opens a new one, and any other item closes the
     * sequence. For T1, T2, X, T3 this gives one builder for T1 and T2 (if add accepts T2), X in
     * items, and a new builder for T3.
     */
    private void groupRemoteBlobs(List<DjiBlob> from, Set<DjiBlob> ready,
                                  List<HyperLapseBuilder> hyperLapses, List<IMediaBlob> items){
        HyperLapseBuilder lastHyperLapse = null;
        for(DjiBlob imageEntry: from){
            if (imageEntry.isHyperLapseEntry()) {
                DjiBlob parent = _blobsMap.get(imageEntry.getParentId());
                if(parent != null && parent.isHyperLapse())
                    ready.add(parent);
                // any other item ends the current time-lapse sequence
                lastHyperLapse = null;
            } else if(isTimeLapseEntry(imageEntry.getEntity())){
                // A refused add means the frame does not continue the sequence, so it starts a new
                // one.
                if(lastHyperLapse == null || !lastHyperLapse.add(imageEntry)){
                    lastHyperLapse = new HyperLapseBuilder(imageEntry);
                    hyperLapses.add(lastHyperLapse);
                }
            }else {
                if(!isBlobRemoteHidden(imageEntry)) {
                    items.add(imageEntry);
                }
                lastHyperLapse = null;
            }
        }
    }

    /**
     * Known ids are refreshed through builder.update; unknown ones get an entity from
     * builder.build and are cached, while storing them happens later in syncRemote through
     * builder.getNewItems.
     */
    private DjiBlob toDjiBlob(BlobBuilder builder, boolean isNewDevice, MediaFilesSnapshot.Entry subEntry){
        DjiBlob blob = _blobsMap.get(subEntry.getId());
        if(blob == null) {
            EntityBlob eb = builder.build(subEntry);
            if(!isNewDevice)
                _newItemsIds.add(eb.Identifier);
            blob = new DjiBlob(getServiceContext(), eb);
            _blobsMap.put(eb.Identifier, blob);
        }else {
            builder.update(blob, subEntry);
        }
        return blob;
    }

    /**
     * Inserts the hyperlapse row, adds its wrapper to items and inserts one entry row per frame.
     * Frame changes are only staged in updatedItems, so the caller must write them. An exception
     * is logged and gives false, and rows inserted before it stay in place.
     */
    private boolean createHyperLapse(HyperLapseBuilder lapseBuilder, Map<String, EntityBlob> updatedItems, List<IMediaBlob> items){
        try {
            EntityBlob lapse = lapseBuilder.build();
            getRepository().insertBlob(lapse);
            items.add(toBlob(lapse));
            List<EntityBlobEntry> blobEntries = new ArrayList<>(lapseBuilder.blobs().size());
            for (DjiBlob blob : lapseBuilder.blobs()) {
                EntityBlobEntry blobEntry = new EntityBlobEntry();
                blobEntry.BlobIdentifier = lapse.Identifier;
                blobEntry.Identifier = blob.getId();
                blobEntry.Type = 1;
                blobEntry.State = 1;
                blobEntry.CreationDate = blob.getCreationDate();
                blobEntries.add(blobEntry);

                // the frame is hidden and attached to the new hyperlapse
                blob.getEntity().FileState |= 8;
                blob.getEntity().Type |= 4;
                blob.getEntity().ParentId = lapse.Identifier;
                updatedItems.put(blob.getId(), blob.getEntity());
            }
            getRepository().insertBlobEntries(blobEntries);
            return true;
        }catch (Exception ex){
            LogWriter.e(ex);
        }
        return false;
    }

    synchronized void resetNew(){
        _newItemsIds.clear();
    }

    synchronized void markAsNew(String id){
        _newItemsIds.add(id);
    }

    /**
     * A null value is ignored.
     */
    private void resetNew(IMediaBlob value){
        if(value != null)
            _newItemsIds.remove(value.getId());
    }

    synchronized <T extends IMediaBlob> void resetNew(Collection<T> items){
        Functions.apply(items, this::resetNew);
    }

    /**
     * Everything is stored under one placeholder device, created on first use.
     */
    synchronized List<IMediaBlob> syncLocal(List<MediaObject> values){
        //region getting device
        List<EntityDevice> devices = getRepository().getAllDevices();
        EntityDevice device = Functions.find(devices, o -> o.DeviceId.equals(
                "KM.Drone.Id"));
        if(device == null){
            device = new EntityDevice();
            device.Name = "KM.Drone.Name";
            device.Model = "KM.Drone.Model";
            device.CreationDate = new Date().getTime();
            device.LastTime = device.CreationDate;
            device.DeviceId = "KM.Drone.Id";
            getRepository().insertDevice(device);
        }
        //endregion
        List<EntityBlob> blobs = new ArrayList<>();
        File dataDir = StorageUtil.getDataDir(getServiceContext().getContext());
        for(MediaObject mo : values){
            // Values with no path and files that fail to copy are skipped silently.
            if(StringHelper.isEmpty(mo.path))
                continue;
            File srcFile = new File(mo.path);
            File localFile = StorageUtil.copyFileToDir(srcFile, dataDir);
            if(localFile == null)
                continue;
            // Overwrites the caller's path with the copy, so the metadata below is read from the
            // copy.
            mo.path = localFile.getAbsolutePath();
            // The source file name becomes the Identifier, so two sources with the same name get
            // the same id.
            EntityBlob blob = createEntityFromMediaObject(mo, srcFile.getName(), device.DeviceId, device.Name);
            if(blob != null){
                blobs.add(blob);
            }
        }
        // Called even when the list is empty; the full filtered local list is then returned.
        getRepository().insertBlobs(blobs);
        return syncLocal();
    }

    /**
     * A file counts as a video only when a duration can be read. Duration is stored in whole
     * seconds, so 12500 ms becomes 12. Frame rate is fixed at 30, and a rotation of 90 gives
     * Orientation 1 while any other rotation gives 0.
     */
    private static EntityBlob createEntityFromMediaObject(MediaObject value, String id, String deviceId, String deviceName){
        File file = new File(value.path);
        EntityBlob entity = new EntityBlob();
        entity.Identifier = id;
        entity.CreationDate = value.date;
        entity.DeviceId = deviceId;
        entity.DeviceName = deviceName;
        entity.FileSize = file.length();
        entity.FileName = file.getName();
        entity.FileAlias = file.getName();
        boolean isVideo = false;
        try{
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(value.path);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Assigns and tests in one step: isVideo is true exactly when a duration was
                // found.
                if(isVideo = duration != null){
                    entity.Duration = Integer.parseInt(duration) / 1000;
                    entity.FrameRate = 30;
                    String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    if(rotation != null){
                        entity.Orientation = Integer.parseInt(rotation) == 90 ? 1 : 0;
                    }
                }
            } finally {
                retriever.release();
            }
        }catch (Exception ex){
            // unreadable metadata keeps the values gathered so far
            LogWriter.e(ex);
        }
        // If the retriever throws before a duration is read, isVideo stays false and the default
        // non-video type is used.
        entity.MediaType = BlobMediaTypes.defaultType(isVideo);
        entity.LocalFlag = 1;
        entity.Resolution = BlobVideoResolution.of(VideoResolution.RESOLUTION_1920x1080);
        entity.OriginalIdentifier = id;
        entity.QuickShotVideoType = BlobQuickShotVideoTypes.NONE;
        entity.VideoFileType = BlobVideoFileTypes.of(null);
        entity.PanoramaMode = BlobPanoramaModes.of(null);
        entity.ShootPhotoMode = BlobShootPhotoModes.of(null);
        entity.Type = 1;
        return entity;
    }

    /**
     * Not synchronized. It casts every item to DjiBlob and changes the cached entities in place,
     * where a null state field leaves that attribute unchanged. onDone runs right after the batch
     * update on the same thread.
     */
    void updateAttributes(Collection<IMediaBlob> blobs, UpdateBlobStatesModel state, Functions.IAction onDone){
        List<EntityBlob> entities = new ArrayList<>();
        Functions.apply(blobs, item -> {
            EntityBlob entity = ((DjiBlob)item).getEntity();
            if(state.getFlagState() != null)
                entity.Flag = state.getFlagState();
            if(state.getColorState() != null)
                entity.Tag = state.getColorState();
            entities.add(entity);
        });
        getRepository().updateBlobs(entities);
        onDone.run();
    }

    public static class SyncResult{
        private final List<IMediaBlob> _items;
        private final boolean _reloadLocal;

        SyncResult(List<IMediaBlob> items, boolean reloadLocal) {
            this._items = items;
            this._reloadLocal = reloadLocal;
        }

        public List<IMediaBlob> getItems() {
            return _items;
        }

        /**
         * True when a hyperlapse was created during the config check or during this sync.
         */
        boolean isReloadLocal() {
            return _reloadLocal;
        }
    }

    private static boolean isTimeLapseEntry(EntityBlob item){
        // Both the shoot mode and the media type must match.
        return BlobShootPhotoModes.isTimed(item.ShootPhotoMode) && BlobMediaTypes.isTimeLapseEntry(item.MediaType);
    }

    /**
     * Sorting by device and then creation date puts each device's frames in time order, so
     * sequences never mix devices. Only valid and local sequences are created, and their wrappers
     * go to a discarded list. Any exception ends the work and returns whatever flag was reached.
     */
    private boolean buildLocalTimeLapses(){
        boolean isUpdated = false;
        try{
            List<EntityBlob> items = getRepository().getAllBlobs();
            Collections.sort(items, (o1, o2) -> {
                int res = o1.DeviceId.compareTo(o2.DeviceId);
                if(res == 0)
                    res = Long.compare(o1.CreationDate, o2.CreationDate);
                return res;
            });
            List<HyperLapseBuilder> lapseBuilders = new ArrayList<>();
            HyperLapseBuilder lastHyperLapse = null;
            for (EntityBlob item : items) {
                DjiBlob blob = toBlob(item);
                if (isTimeLapseEntry(item)) {
                    if(lastHyperLapse == null || !lastHyperLapse.add(blob)){
                        lastHyperLapse = new HyperLapseBuilder(blob);
                        lapseBuilders.add(lastHyperLapse);
                    }
                } else {
                    // any other item ends the current time-lapse sequence
                    lastHyperLapse = null;
                }
            }
            List<IMediaBlob> dummyBlobs = new ArrayList<>();
            Map<String, EntityBlob> updatedItems = new HashMap<>();
            for(HyperLapseBuilder lapseBuilder: lapseBuilders) {
                if (lapseBuilder.isValid() && lapseBuilder.isLocal()) {
                    if(createHyperLapse(lapseBuilder, updatedItems, dummyBlobs))
                        isUpdated = true;
                }
            }
            if(!updatedItems.isEmpty()){
                getRepository().updateBlobs(updatedItems.values());
            }
        } catch (Exception ex){
            LogWriter.e(ex);
        }
        return isUpdated;
    }

    /**
     * Marks that the local hyperlapse pass has run, with Version 1.
     */
    private EntityConfig createConfig(){
        EntityConfig res = new EntityConfig();
        res.Identifier = "blobs.Config";
        res.CreationDate = System.currentTimeMillis();
        res.Version = 1;
        return res;
    }

    /**
     * Does nothing for null or an id already cached. A virtual wrapper is reused only when its
     * entity equals value, and the new blob is marked as new.
     */
    synchronized void addBlob(EntityBlob value){
        if(value == null)
            return;
        DjiBlob blob = _blobsMap.get(value.Identifier);
        if(blob != null)
            return;
        getRepository().insertBlob(value);
        blob = _virtualBlobsMap.get(value.Identifier);
        if(blob == null || !(blob.getEntity().equals(value))){
            blob = new DjiBlob(getServiceContext(), value);
        }
        _blobsMap.put(blob.getId(), blob);
        markAsNew(blob.getId());
    }

    /**
     * Not synchronized; writes only the entity and leaves the caches unchanged.
     */
    void updateBlob(DjiBlob blob){
        getRepository().updateBlob(blob.getEntity());
    }

    /**
     * The repository delete runs first, so if it throws, both caches keep the blob.
     */
    private void deleteSingleBlob(DjiBlob blob){
        getRepository().deleteBlob(blob.getEntity());
        _blobsMap.remove(blob.getId());
        _virtualBlobsMap.remove(blob.getId());
    }

    synchronized void deleteBlob(DjiBlob blob){
        deleteSingleBlob(blob);
    }

    synchronized void deleteBlobs(List<DjiBlob> blobs){
        for(DjiBlob blob: blobs){
            // A per-blob catch lets one failed delete not stop the rest.
            try {
                deleteSingleBlob(blob);
            }catch (Exception ex){
                LogWriter.e(ex);
            }
        }
    }
}
