/*
 * Keeps two live lists of media blobs, one for the attached drone device and one for the local
 * library, and queues most snapshot syncing, entity edits and list updates on one single-thread
 * executor so they run one at a time in submission order. The current device connection sits in an
 * atomic reference that attachDevice and detachDevice swap, and queued device work checks it again
 * so results for a replaced connection are dropped. Thumbnail and preview reads go to the local or
 * remote handler by blob locality, and saved files are written back to the blob entity on the
 * executor before the caller's callback runs. Processing requests such as download and delete go
 * to the operations manager, while hyperlapse, style, trim and preview edits change the blob
 * entity and persist it through the repository.
 */
package company.km.syncosmo.android.dji_service;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.data_access_layer.EntityDevice;
import company.km.syncosmo.android.data_access_layer.Sync4DjiRepository;
import company.km.syncosmo.android.dji_module.ExecutorHolder;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.BlobData;
import company.km.syncosmo.android.dji_service.blobs.BlobInfo;
import company.km.syncosmo.android.dji_service.blobs.BlobOperation;
import company.km.syncosmo.android.dji_service.blobs.DjiBlob;
import company.km.syncosmo.android.dji_service.blobs.IDjiBlobContext;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.ModelProcessingBlob;
import company.km.syncosmo.android.dji_service.blobs.ModelProcessingBlobs;
import company.km.syncosmo.android.dji_service.blobs.styles.BlobDataStyle;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.dji_service.blobs.timelapse.IHyperlapseParamsEditor;
import company.km.syncosmo.android.dji_service.blobs.trim_video.BlobDataVideoTrim;
import company.km.syncosmo.android.dji_service.blobs.trim_video.IVideoTrimParams;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;
import company.km.syncosmo.android.image_styles.StylesUtil;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.model.MediaObject;
import company.km.syncosmo.android.model.ProcessExportSettingsModel;
import company.km.syncosmo.android.model.UpdateBlobStatesModel;
import company.km.syncosmo.android.preference.AppPreferences;

import dji.media.DJIMediaManager;
import dji.media.task.TaskManager;
import dji.sdk.keyvalue.value.media.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Serves both as the blob service used by callers and as the context blobs call back into, for
 * example to resolve their data source or parent from the shared snapshot.
 */
class Sync4DjiBlobService
        implements IDjiBlobContext, IBlobService {
    // Video previews smaller than this (in bytes) are not attached
    private static final int MIN_PREVIEW_SIZE = 30720;
    /**
     * One worker thread, so queued tasks never overlap; callers get no result back except through
     * the callbacks they pass.
     */
    private final ExecutorService _blobsDispatcher = Executors.newSingleThreadExecutor();
    private final ISync4DjiContext _context;
    private final Sync4DjiRepository _repository;
    /**
     * Null while no device is attached; read both on caller threads and on the dispatcher, so each
     * use reads it once into a local.
     */
    private final AtomicReference<Sync4DjiDeviceConnection> _connectionRef = new AtomicReference<>(null);
    /**
     * The snapshot gets this service so it can reach the context and repository while merging
     * blobs.
     */
    private final BlobsSnapshot _blobsSnapshot;
    /**
     * Both lists are written with postValue from the dispatcher thread, so getValue returns the
     * last value delivered to the main thread, not one still pending.
     */
    private final MutableLiveData<ModelBlobs> _remoteBlobs;
    private final MutableLiveData<ModelBlobs> _localBlobs;
    /**
     * Stays null until init runs, so local blobs have no handler before then and fall back to the
     * static local readers.
     */
    private Sync4DjiHandlerLocal _localHandler;

    Sync4DjiBlobService(
            ISync4DjiContext context,
            Sync4DjiRepository repository) {
        _repository = repository;
        _context = context;
        _blobsSnapshot = new BlobsSnapshot(this);
        _localBlobs = new MutableLiveData<>();
        _remoteBlobs = new MutableLiveData<>();
    }

    LiveData<ModelBlobs> getLiveDeviceBlobs() {
        return _remoteBlobs;
    }

    LiveData<ModelBlobs> getLiveLibraryBlobs() {
        return _localBlobs;
    }

    public ISync4DjiContext getContext() {
        return _context;
    }

    Sync4DjiRepository getRepository() {
        return _repository;
    }

    /**
     * Must run before local blobs can be routed to a handler; also queues a full local list
     * rebuild.
     */
    void init(Sync4DjiHandlerLocal localHandler) {
        _localHandler = localHandler;
        syncLocalBlobs();
    }

    /**
     * May return null: the remote handler is null with no connection, and the local one is null
     * before init.
     */
    private ISync4DjiHandler getDjiHandler(IMediaBlob djiBlob) {
        if (djiBlob.isLocal()) {
            return getHandlerLocal();
        }

        return getHandlerRemote();
    }

    private Sync4DjiHandlerLocal getHandlerLocal() {
        return _localHandler;
    }

    @Nullable
    private Sync4DjiHandlerRemote getHandlerRemote() {
        Sync4DjiDeviceConnection connection = _connectionRef.get();
        return connection != null ? connection.getHandler() : null;
    }

    BlobsSnapshot getBlobsSnapshot() {
        return _blobsSnapshot;
    }

    /**
     * Device listings are processed on the dispatcher, in arrival order relative to attach and
     * detach work.
     */
    @Override
    public void receiveRemoteBlobs(
            Sync4DjiDeviceConnection connection,
            MediaFilesSnapshot.BlobsList blobsList) {
        _blobsDispatcher.submit(() -> {
            // The connection is compared when the task runs, not when it was submitted, so a
            // listing from a connection detached or replaced in the meantime is ignored.
            if (connection == null || !connection.equals(_connectionRef.get())) {
                return;
            }

            boolean reloadLocal = false;
            List<IMediaBlob> sorted;

            // An empty device listing skips the snapshot sync. reloadLocal stays false, so the
            // local list is not reloaded.
            if (blobsList.isEmpty()) {
                sorted = new ArrayList<>();
            } else {
                // Merges the device entries into the snapshot and reports whether the local list
                // changed enough to need rebuilding.
                BlobsSnapshot.SyncResult syncResult =
                        getBlobsSnapshot().syncRemote(connection, blobsList.getEntries());
                reloadLocal = syncResult.isReloadLocal();
                sorted = syncResult.getItems();
            }

            sorted = orderBlobs(sorted);

            ModelBlobs modelBlobs = new ModelBlobs(
                    connection.getDeviceId(),
                    blobsList.getStatus(),
                    sorted,
                    blobsList.getLocation());

            // The device list is posted before thumbnails are requested, so the UI shows items
            // even while their thumbnails are still being read.
            _remoteBlobs.postValue(modelBlobs);

            connection.getHandler().readThumbnails(sorted);

            // Statistics go out once per connection, after its first listing, even when that
            // listing is empty.
            if (!connection.isAnalyticsSent()) {
                sendMediaItemsStatistics(connection, blobsList.getLocation(), sorted);
                connection.setAnalyticsSent(true);
            }

            // Local rebuild is queued after this task, so it sees the snapshot state just merged.
            if (reloadLocal) {
                syncLocalBlobs();
            }
        });
    }

    /**
     * Sorts the given list in place, newest creation date first, and returns that same list; for
     * dates 100, 300, 200 the order becomes 300, 200, 100. Long.compare avoids the overflow a
     * subtraction of two longs could hit.
     */
    private static List<IMediaBlob> orderBlobs(List<IMediaBlob> blobs) {
        Collections.sort(blobs, (left, right) -> Long.compare(right.getCreationDate(), left.getCreationDate()));
        return blobs;
    }

    /**
     * The new-marks reset is queued, but the reference is set at once, so any listing for this
     * connection submitted afterwards runs after the reset.
     */
    void attachDevice(Sync4DjiDeviceConnection connection) {
        _blobsDispatcher.submit(() -> _blobsSnapshot.resetNew());
        _connectionRef.set(connection);
    }

    /**
     * Clears the connection and posts an empty device list; returns the id of the device that was
     * attached, or null if none was. Queued listings for the old connection then fail the equality
     * check and are dropped.
     */
    String detachDevice() {
        Sync4DjiDeviceConnection connection = _connectionRef.get();

        String deviceId = connection != null
                ? connection.getDeviceId()
                : null;

        _connectionRef.set(null);
        _remoteBlobs.postValue(ModelBlobs.EMPTY);

        return deviceId;
    }

    String getActiveDeviceId() {
        Sync4DjiDeviceConnection connection = _connectionRef.get();
        return connection != null
                ? connection.getDeviceId()
                : null;
    }

    @Override
    public void addCustomMedia(List<MediaObject> mediaObjects) {
        // Nothing is queued when the list is empty; otherwise the given media are merged into the
        // snapshot and the local list is reposted.
        if (Functions.isEmpty(mediaObjects)) {
            return;
        }

        _blobsDispatcher.execute(() ->
                syncLocalBlobs(getBlobsSnapshot().syncLocal(mediaObjects)));
    }

    /**
     * Writes a saved thumbnail's file name into the entity: small files set ThumbnailName, medium
     * files set PreviewName. Nothing is stored when saved is false; a file of another size still
     * triggers a repository update with the entity unchanged.
     */
    private void applyNewThumbnail(
            DjiBlob blob,
            ThumbFile item,
            Boolean saved) {
        if (saved) {
            EntityBlob entity = blob.getEntity();

            if (item.isSmall()) {
                entity.ThumbnailName = item.getName();
            } else if (item.isMedium()) {
                entity.PreviewName = item.getName();
            }

            getRepository().updateBlob(entity);
        }
    }


    /**
     * Uses the cached thumbnail when there is one.
     */
    @Override
    public void fetchThumbnail(
            IMediaBlob blob,
            Functions.IAction1<ThumbFile> action) {
        fetchThumbnail(blob, action, false);
    }

    @Override
    public void fetchThumbnail(
            IMediaBlob mediaBlob,
            Functions.IAction1<ThumbFile> action,
            boolean resetCache) {
        // Reads go to the blob's data source, so a hyperlapse blob shows the thumbnail of its
        // start frame.
        IMediaBlob blob = mediaBlob.getDataSource();
        ISync4DjiHandler handler = getDjiHandler(blob);

        if (handler != null) {
            // The handler's callback hops back onto the dispatcher so the entity update and the
            // caller's action run in order with other blob work.
            handler.readThumbnail(blob, (thumbFile, saved) ->
                    _blobsDispatcher.submit(() -> {
                        applyNewThumbnail((DjiBlob) blob, thumbFile, saved);
                        action.run(thumbFile);
                    }), resetCache);
        } else if (blob.getThumbName() != null) {
            Sync4DjiHandlerLocal.readThumbnail(_context, blob, (thumbFile, saved) ->
                    action.run(thumbFile));
        }
    }

    /**
     * Unlike fetchThumbnail, the default here resets the cache.
     */
    @Override
    public void fetchPreview(
            IMediaBlob mediaBlob,
            Functions.IAction1<ThumbFile> action) {
        fetchPreview(mediaBlob, action, true);
    }

    @Override
    public void fetchPreview(
            IMediaBlob mediaBlob,
            Functions.IAction1<ThumbFile> action,
            boolean resetCache) {
        // Same routing as fetchThumbnail: data source first, then handler by locality, then the
        // stored preview file.
        IMediaBlob blob = mediaBlob.getDataSource();
        ISync4DjiHandler handler = getDjiHandler(blob);

        if (handler != null) {
            handler.readPreview(blob, (thumbFile, realUpdate) ->
                    _blobsDispatcher.submit(() -> {
                        applyNewThumbnail((DjiBlob) blob, thumbFile, realUpdate);
                        action.run(thumbFile);
                    }), resetCache);
        } else if (blob.getPreviewName() != null) {
            Sync4DjiHandlerLocal.readPreview(_context, blob, (thumbFile, realUpdate) ->
                    action.run(thumbFile), resetCache);
        }
    }

    /**
     * A single blob is cancelled on whichever handler owns it; with no handler the call does
     * nothing.
     */
    @Override
    public void cancelTask(IMediaBlob mediaBlob, boolean shouldNotify) {
        ISync4DjiHandler handler = getDjiHandler(mediaBlob);

        if (handler != null) {
            handler.cancelTask(mediaBlob, shouldNotify);
        }
    }

    /**
     * Only the remote handler is asked, whatever the blobs' locality.
     */
    @Override
    public void cancelTasks(
            List<IMediaBlob> mediaBlobs,
            boolean shouldNotify) {
        Sync4DjiHandlerRemote handler = getHandlerRemote();

        if (handler != null) {
            handler.cancelTasks(mediaBlobs, shouldNotify);
        }
    }

    @Override
    public void updateBlobsStates(
            Collection<IMediaBlob> blobs,
            UpdateBlobStatesModel state,
            Functions.IAction action) {
        // Attribute changes go through the snapshot on the dispatcher; the action is handed to the
        // snapshot with them.
        _blobsDispatcher.submit(() ->
                getBlobsSnapshot().updateAttributes(blobs, state, action));
    }

    /**
     * Reads the snapshot directly on the caller's thread, without queueing.
     */
    @Override
    public boolean isNewBlob(IMediaBlob blob) {
        return getBlobsSnapshot().isNew(blob);
    }

    /**
     * Queued, so the mark applies after any earlier resetNew.
     */
    void markAsNew(String id) {
        _blobsDispatcher.execute(() ->
                getBlobsSnapshot().markAsNew(id));
    }

    private IOperationsManager getOperationsManager() {
        ISync4DjiContext context = getContext();
        return context.getOperationsManager();
    }

    @Override
    public void processBlobs(
            Collection<IMediaBlob> blobs,
            int flags,
            ProcessExportSettingsModel exportSettings,
            @Nullable Functions.IAction1<ProcessResult> callback) {
        // Passes straight through to the operations manager, which is looked up from the context
        // on each call.
        getOperationsManager()
                .enqueue(blobs, flags, exportSettings, callback);
    }

    /**
     * An empty list is ignored. Otherwise, on the dispatcher, the blobs of the operations get
     * statistics sent with the current connection, which may be null, and lose their new marks.
     */
    void onOperationsEnqueued(
            List<BlobOperation> operations,
            int type) {
        if (Functions.isEmpty(operations)) {
            return;
        }

        _blobsDispatcher.execute(() -> {
            ArrayList<IMediaBlob> blobs =
                    Functions.map(operations, BlobOperation::getBlob);

            sendMediaItemsStatistics(_connectionRef.get(), blobs, type);
            getBlobsSnapshot().resetNew(blobs);
        });
    }

    @Override
    public void download(Collection<IMediaBlob> blobs) {
        // Same mode 1 as downloadPicked, with no export settings and no callback.
        processBlobs(blobs, 1, null, null);
    }

    @Override
    public void downloadPicked(@Nullable Functions.IAction1<Integer> action) {
        // Selection runs on the dispatcher against the last device list delivered to the main
        // thread.
        _blobsDispatcher.submit(() -> {
            if (getActiveDeviceId() == null) {
                // Reports -1 when no device is attached, so callers can tell that case from zero
                // matches.
                if (action != null) {
                    action.run(-1);
                }

                return;
            }

            HashSet<String> uniqueIds = new HashSet<>();

            ModelBlobs current = _remoteBlobs.getValue();

            if (current != null) {
                // Picks device items whose flags equal 2 and that are not local. The count
                // reported is of distinct ids, so an id listed twice is counted once even though
                // both items are passed on.
                processBlobs(Functions.findAll(current.getAllItems(), blob -> {
                    if (blob.getFlags() == 2 && !blob.isLocal()) {
                        uniqueIds.add(blob.getId());
                        return true;
                    }

                    return false;
                }), 1, null, null);
            }

            if (action != null) {
                action.run(uniqueIds.size());
            }
        });
    }

    @Override
    public void deleteRejected(@Nullable Functions.IAction1<Integer> action) {
        // Rejected items are collected from the device list first, then the library list, and the
        // action receives the number of distinct ids queued.
        _blobsDispatcher.submit(() -> {
            HashSet<String> uniqueIds = new HashSet<>();

            ModelBlobs current = _remoteBlobs.getValue();

            if (current != null) {
                // Device items whose flags equal 4 are processed with mode 6.
                processBlobs(Functions.findAll(current.getAllItems(), blob -> {
                    if (blob.getFlags() == 4) {
                        uniqueIds.add(blob.getId());
                        return true;
                    }

                    return false;
                }), 6, null, null);
            }

            current = _localBlobs.getValue();

            if (current != null) {
                // Skip blobs already queued for removal from the device
                processBlobs(Functions.findAll(current.getAllItems(), blob -> {
                    // Library items whose flags equal 4 are processed with mode 2. For example, an
                    // id rejected both on the device and in the library is queued only in the
                    // device pass and counted once.
                    if (blob.getFlags() == 4 && !uniqueIds.contains(blob.getId())) {
                        uniqueIds.add(blob.getId());
                        return true;
                    }

                    return false;
                }), 2, null, null);
            }

            if (action != null) {
                action.run(uniqueIds.size());
            }
        });
    }

    /**
     * Returns null without a connection; otherwise looks the blob's id up in the remote handler's
     * file snapshot.
     */
    @Override
    public MediaFile getMediaFile(IMediaBlob blob) {
        Sync4DjiHandlerRemote handler = getHandlerRemote();
        return handler != null
                ? handler.getFilesSnapshot().get(blob.getId())
                : null;
    }

    DJIMediaManager getMediaManager() {
        Sync4DjiDeviceConnection connection = _connectionRef.get();
        return connection == null ? null : connection.getMediaManager();
    }

    TaskManager getTaskManager() {
        Sync4DjiDeviceConnection connection = _connectionRef.get();
        return connection == null ? null : connection.getTaskManager();
    }

    /**
     * Full rebuild of the local list from the snapshot, queued behind any pending blob work.
     */
    void syncLocalBlobs() {
        _blobsDispatcher.execute(()
                -> syncLocalBlobs(getBlobsSnapshot().syncLocal()));
    }

    /**
     * Reposts the device list without items whose ids are in exclusionMarks, keeping storage id,
     * status, location and the existing order. Does nothing when no device list has been delivered
     * or no remote handler exists; errors are logged.
     */
    void validateRemoteBlobs(Set<String> exclusionMarks) {
        _blobsDispatcher.execute(() -> {
            try {
                ModelBlobs value = _remoteBlobs.getValue();
                if (value == null) {
                    return;
                }

                Sync4DjiHandlerRemote handler = getHandlerRemote();
                if (handler == null) {
                    return;
                }

                List<IMediaBlob> filtered = new ArrayList<>(value.getAllItems().size());
                for (IMediaBlob blob : value.getAllItems()) {
                    if (!exclusionMarks.contains(blob.getId())) {
                        filtered.add(blob);
                    }
                }

                ModelBlobs newValue = new ModelBlobs(
                        value.getStorageId(),
                        value.getStatus(),
                        filtered,
                        value.getLocation());

                _remoteBlobs.postValue(newValue);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    /**
     * Wraps library items in a list with the fixed storage id LocalOperationQueue, status OK and
     * location 1, sorted newest first in place. If building it throws, the error is logged and
     * nothing is posted.
     */
    private void syncLocalBlobs(List<IMediaBlob> localItems) {
        try {
            ModelBlobs blobs = new ModelBlobs(
                    "LocalOperationQueue",
                    EStorageStatus.OK,
                    orderBlobs(localItems),
                    1);

            _localBlobs.postValue(blobs);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void findProcessingBlobs(
            String groupId,
            List<String> ids,
            Functions.IAction1<List<ModelProcessingBlob>> callback) {
        getOperationsManager().findProcessingItems(groupId, ids, callback);
    }

    @Override
    public void findProcessingGroup(
            String folderId,
            String targetId,
            Functions.IAction1<ModelProcessingBlobs> callback) {
        getOperationsManager()
                .findProcessingGroup(folderId, targetId, callback);
    }

    @Override
    public void resumeTasks() {
        // Passes mode 0 to the remote handler; suspendTasks passes 1. Both are queued and do
        // nothing without a connection.
        changeRemoteTasksMode(0);
    }

    @Override
    public void suspendTasks() {
        changeRemoteTasksMode(1);
    }

    private void changeRemoteTasksMode(int tasksMode) {
        _blobsDispatcher.execute(() -> {
            Sync4DjiHandlerRemote handler = getHandlerRemote();
            if (handler != null) {
                handler.changeTasksMode(tasksMode);
            }
        });
    }

    /**
     * Used for the first listing of a connection. The model name is read now on the dispatcher,
     * and the report runs on the shared executor so it does not hold up blob work.
     */
    private <T extends IMediaBlob> void
    sendMediaItemsStatistics(
            Sync4DjiDeviceConnection connection,
            int locationId,
            Collection<T> blobs) {
        try {
            final String capturedModelName = connection.getModelName();

            Runnable action = () -> _context.analyticsHelper()
                    .sendDroneConnected(blobs, locationId, capturedModelName);

            ExecutorHolder.EXECUTOR.execute(action);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Location and model name are captured only when type matches 1 and a connection exists;
     * otherwise 0 and null are sent. Matching 48 is tested first, so a type matching both 48 and 1
     * sends a share report; a type matching neither sends nothing.
     */
    private <T extends IMediaBlob> void
    sendMediaItemsStatistics(
            Sync4DjiDeviceConnection connection,
            Collection<T> blobs,
            int type) {
        try {
            String capturedModelName = null;
            int capturedLocationId = 0;

            if (Functions.anyFlag(type, 1) && connection != null) {
                capturedLocationId = connection.getHandler()
                        .getFilesSnapshot().getStorageLocation();

                capturedModelName = connection.getModelName();
            }

            Runnable action;
            final int locationId = capturedLocationId;
            final String modelName = capturedModelName;

            if (Functions.anyFlag(type, 48)) {
                action = () -> _context.analyticsHelper()
                        .sendShareMedias(blobs, locationId, modelName);
            } else if (Functions.anyFlag(type, 1)) {
                action = () -> _context.analyticsHelper()
                        .sendDownloadMedias(blobs, locationId, modelName);
            } else {
                return;
            }

            ExecutorHolder.EXECUTOR.execute(action);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void fetchBlobInfo(
            IMediaBlob blob,
            Functions.IAction1<BlobInfo> callback) {
        // The callback runs in finally, so it always fires, with null when the device lookup or
        // BlobInfo construction threw.
        _blobsDispatcher.execute(() -> {
            BlobInfo result = null;

            try {
                EntityDevice device = getRepository()
                        .getDevice(blob.getDeviceId());

                result = new BlobInfo(getContext(), blob, new DjiDevice(device));
            } catch (Exception e) {
                LogWriter.e(e);
            } finally {
                callback.run(result);
            }
        });
    }

    /**
     * A hyperlapse blob resolves to the snapshot blob named by its OriginalIdentifier, which
     * saveHyperlapse sets to the start frame. Non-hyperlapse blobs, and hyperlapses whose id the
     * snapshot does not return, resolve to themselves.
     */
    @Override
    public IMediaBlob getDataSource(DjiBlob self) {
        DjiBlob dataSource = null;

        if (self.isHyperLapse()) {
            String id = self.getEntity().OriginalIdentifier;
            dataSource = getBlobsSnapshot().getById(id);
        }

        return dataSource != null ? dataSource : self;
    }

    /**
     * Returns null when the blob has no parent id; otherwise looks the id up in the snapshot and
     * casts to whatever type the caller expects.
     */
    @Override
    public <T extends IMediaBlob> T
    getParent(IMediaBlob blob) {
        String parentId = ((DjiBlob) blob).getParentId();

        if (parentId == null) {
            return null;
        }

        BlobsSnapshot snapshot = getBlobsSnapshot();
        return (T) snapshot.getById(parentId);
    }

    /**
     * True only when a remote handler exists, belongs to the given device id and reports content
     * available.
     */
    boolean isRemoteContentAvailable(String deviceId) {
        Sync4DjiHandlerRemote handler = getHandlerRemote();

        return handler != null
                && handler.getDeviceId().equals(deviceId)
                && handler.withContent();
    }

    @Override
    public void getHyperlapseEntries(
            IMediaBlob mediaBlob,
            Functions.IAction1<List<IMediaBlob>> callback) {
        // The lookup runs on the dispatcher; a null callback just discards the result.
        _blobsDispatcher.execute(() -> {
            BlobsSnapshot snapshot = getBlobsSnapshot();
            List<IMediaBlob> items =
                    snapshot.getHyperLapseEntriesActive(mediaBlob);

            if (callback != null) {
                callback.run(items);
            }
        });
    }

    @Override
    public void editHyperlapse(
            IMediaBlob mediaBlob,
            IHyperlapseParamsEditor paramsEditor) {
        // Errors are logged and no callback is run, so callers learn of the change only through
        // later list updates.
        _blobsDispatcher.execute(() -> {
            try {
                saveHyperlapse((DjiBlob) mediaBlob, paramsEditor);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    /**
     * Stores the editor's data and start frame in the entity, saves the editor's string form as
     * the last used hyperlapse parameters, then persists. entity.Data must already exist here.
     */
    private void
    saveHyperlapse(
            DjiBlob mediaBlob,
            IHyperlapseParamsEditor paramsEditor) {
        EntityBlob entity = mediaBlob.getEntity();
        entity.Data.TimeLapse = paramsEditor.getData();
        entity.OriginalIdentifier = paramsEditor.getStartFrame();

        AppPreferences.INSTANCE
                .setHyperlapseParams(paramsEditor.toString());

        getRepository().updateBlob(entity);
    }

    @Override
    public void trimHyperlapse(
            IMediaBlob mediaBlob,
            IHyperlapseParamsEditor paramsEditor,
            List<IMediaBlob> trimItems,
            int mode) {
        // An empty or missing trim list leaves everything unchanged.
        _blobsDispatcher.execute(() -> {
            try {
                DjiBlob self = (DjiBlob) mediaBlob;

                if (!Functions.isEmpty(trimItems)) {
                    // Frame count drops by the number of trimmed items; 120 frames with 5 trimmed
                    // items becomes 115.
                    int frameCount = paramsEditor.getFramesCount() - trimItems.size();
                    paramsEditor.setFramesCount(frameCount);

                    saveHyperlapse(self, paramsEditor);

                    Sync4DjiRepository repository = getRepository();
                    // The trimmed entries are disabled under this hyperlapse's id before any
                    // further processing of them is requested.
                    repository.disableEntries(self.getId(),
                            1,
                            Functions.map(trimItems, IMediaBlob::getId));

                    // Further processing is requested only when mode matches 6, and then the same
                    // mode is passed on.
                    if (Functions.anyFlag(mode, 6)) {
                        processBlobs(trimItems, mode, null, null);
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    @Override
    public void attachVideoPreview(
            IMediaBlob mediaBlob,
            Bitmap frameImage) {
        // Renders the given frame to a preview file on the dispatcher; errors are logged.
        _blobsDispatcher.execute(() -> {
            try {
                File thumb = Sync4DjiHandlerLocal
                        .createVideoPreview(getContext(), mediaBlob, frameImage);

                // Only files of at least 30720 bytes are recorded as the medium preview; a
                // 20000-byte file is left unused.
                if (thumb != null && thumb.length() >= MIN_PREVIEW_SIZE) {
                    applyNewThumbnail((DjiBlob) mediaBlob,
                            ThumbFile.thumbMedium(thumb), true);
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    @Override
    public void editStyle(
            List<IMediaBlob> blobs,
            IBlobStyle newStyle,
            Functions.IAction callback) {
        // The callback runs in finally, so it fires even when saving fails.
        _blobsDispatcher.execute(() -> {
            try {
                BlobDataStyle item = null;

                // A null style or one StylesUtil treats as none becomes a null item, which clears
                // the stored style.
                if (newStyle != null && !StylesUtil.isNone(newStyle)) {
                    item = new BlobDataStyle();
                    item.Id = newStyle.getId();
                }

                saveStyle(blobs, item);
            } catch (Exception e) {
                LogWriter.e(e);
            } finally {
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    /**
     * Builds the list of changed entities and saves them with one repository call. A blob is
     * skipped when clearing a style and it has no data; BlobData is created when setting a style
     * and none exists. Hyperlapse blobs keep their style on the TimeLapse part of the data, so
     * that part must exist for them.
     */
    private void
    saveStyle(List<IMediaBlob> blobs,
              BlobDataStyle newStyle) {
        List<EntityBlob> entities = new ArrayList<>(blobs.size());

        for (IMediaBlob blob : blobs) {
            DjiBlob djiBlob = (DjiBlob) blob;
            EntityBlob entity = djiBlob.getEntity();

            BlobData data = entity.Data;

            if (newStyle == null && data == null) {
                continue;
            }

            if (newStyle != null && data == null) {
                data = new BlobData();
                entity.Data = data;
            }

            if (djiBlob.isHyperLapse()) {
                entity.Data.TimeLapse.Style = newStyle;
            } else {
                data.Style = newStyle;
            }

            entities.add(entity);
        }

        getRepository().updateBlobs(entities);
    }

    @Override
    public void editVideoTrim(
            IMediaBlob mediaBlob,
            IVideoTrimParams videoTrim,
            Functions.IAction callback) {
        // Queued with other blob work; the callback runs in finally, so it fires even when saving
        // fails.
        _blobsDispatcher.execute(() -> {
            try {
                EntityBlob entity = ((DjiBlob) mediaBlob).getEntity();
                BlobData data = entity.Data;

                // BlobData is created when missing, even when the trim is only being cleared, so
                // the saved entity always has data afterwards.
                if (data == null) {
                    data = new BlobData();
                    entity.Data = data;
                }

                if (videoTrim == null) {
                    data.VideoTrim = null;
                } else {
                    // Start and end are copied into a new object, so later changes to the caller's
                    // params do not reach the entity.
                    BlobDataVideoTrim trim = new BlobDataVideoTrim();
                    trim.StartTime = videoTrim.getStartTime();
                    trim.EndTime = videoTrim.getEndTime();
                    data.VideoTrim = trim;
                }

                getRepository().updateBlob(entity);
            } catch (Exception e) {
                LogWriter.e(e);
            } finally {
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }
}
