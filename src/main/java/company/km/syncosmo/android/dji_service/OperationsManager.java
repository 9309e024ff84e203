/*
 * Keeps one BlobStorage per queue id: the local one made in the constructor, and device ones made
 * on first use. It turns requests into stored operations placed in those storages. enqueue builds
 * and persists an operation group on a single background thread, then adds it to the storage
 * chosen from its first blob; init rebuilds groups from the repository the same way. Callers run
 * the queues through the IOperationQueueProvider methods, and progress, rate and status callbacks
 * from operations flow back into the storages. Changes end in refreshTasksList or postStatus,
 * which publish the task rows, the overall status and the active device's operations as LiveData.
 */
package company.km.syncosmo.android.dji_service;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.data_access_layer.EntityDevice;
import company.km.syncosmo.android.data_access_layer.EntityOperation;
import company.km.syncosmo.android.data_access_layer.EntityOperationData;
import company.km.syncosmo.android.data_access_layer.OperationTrimSettings;
import company.km.syncosmo.android.data_access_layer.Sync4DjiRepository;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.ActiveOperations;
import company.km.syncosmo.android.dji_service.blobs.BlobActionUtil;
import company.km.syncosmo.android.dji_service.blobs.BlobOperation;
import company.km.syncosmo.android.dji_service.blobs.BlobStorage;
import company.km.syncosmo.android.dji_service.blobs.BlobStorageDevice;
import company.km.syncosmo.android.dji_service.blobs.DjiBlob;
import company.km.syncosmo.android.dji_service.blobs.IBlobAction;
import company.km.syncosmo.android.dji_service.blobs.IBlobOperation;
import company.km.syncosmo.android.dji_service.blobs.IBlobOperationContext;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.IOperation;
import company.km.syncosmo.android.dji_service.blobs.IOperationQueueProvider;
import company.km.syncosmo.android.dji_service.blobs.ITasksNotifier;
import company.km.syncosmo.android.dji_service.blobs.ITasksNotifierContext;
import company.km.syncosmo.android.dji_service.blobs.ModelProcessingBlob;
import company.km.syncosmo.android.dji_service.blobs.ModelProcessingBlobs;
import company.km.syncosmo.android.dji_service.blobs.OperationGroup;
import company.km.syncosmo.android.dji_service.blobs.trim_video.BlobDataVideoTrim;
import company.km.syncosmo.android.dji_service.blobs.trim_video.VideoTrimBuilder;
import company.km.syncosmo.android.dji_service.extensions.ActionProgressStamp;
import company.km.syncosmo.android.dji_service.extensions.OperationStatus;
import company.km.syncosmo.android.dji_service.extensions.OperationsStatus;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.notifications.ENotificationChannel;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.model.ProcessExportSettingsModel;
import company.km.syncosmo.android.ui.list_components.task_items.IModelTaskItem;

import dji.media.DJIMediaManager;
import dji.media.task.TaskManager;
import dji.sdk.keyvalue.value.media.MediaFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the operation queues: one storage for the phone's own work ("LocalOperationQueue") and one
 * per device for work that needs the camera. Operations are stored, so that unfinished ones are
 * queued again at the next start. The storages' queues are driven by the loops that own a channel:
 * the device handler for a device storage, the local handler for the local one.
 */
public class OperationsManager implements IOperationsManager, IBlobOperationContext, IOperationsContext {
    /**
     * Key of the storage for work done on the phone. enqueue picks it when the group has no remote
     * action, and the constructor creates it, so it is present from the start.
     */
    public static final String LOCAL_STORAGE_ID = "LocalOperationQueue";

    private final ISync4DjiContext _context;
    private final Sync4DjiBlobService _blobService;
    /**
     * Concurrent so that hasOperation, postStatus and the other readers can iterate while
     * storage() adds device entries; storage() itself is synchronized, so creation is serialized.
     */
    private final Map<String, BlobStorage> _storages = new ConcurrentHashMap<>();
    /**
     * A single thread runs enqueue and the find calls in submission order. Two enqueue requests
     * never build groups at the same time, and a find submitted after an enqueue runs after that
     * enqueue's work.
     */
    private final ExecutorService _executor = Executors.newSingleThreadExecutor();
    /**
     * Id of the attached device, or null. postStatus uses it to pick the storage whose active
     * operations are published.
     */
    private final AtomicReference<String> _activeDeviceId = new AtomicReference<>(null);
    private final MutableLiveData<List<IModelTaskItem>> _tasks = new MutableLiveData<>();
    private final MutableLiveData<OperationsStatus> _liveStatus = new MutableLiveData<>();
    private final MutableLiveData<ActiveOperations> _liveDeviceOperations = new MutableLiveData<>();
    /**
     * Set in init rather than in the constructor; getEta answers -1 while it is still null.
     */
    private StatsManager _statsManager;
    /**
     * The notifier most recently handed out by getNotifier; cancelTaskNotification stops only this
     * one.
     */
    private ITasksNotifier _notifier;

    OperationsManager(ISync4DjiContext context, Sync4DjiBlobService blobService) {
        _context = context;
        _blobService = blobService;
        // Because the local storage is present from the start, storage() never builds it as a
        // device storage.
        _storages.put(LOCAL_STORAGE_ID, new BlobStorage(this, LOCAL_STORAGE_ID));
    }

    /**
     * Queues again the operations left unfinished at the last run.
     */
    void init() {
        _statsManager = new StatsManager(this);
        try {
            // LinkedHashMap keeps groups in the order in which the repository returned their first
            // operation, so groups are queued again in that order.
            Map<String, List<BlobOperation>> groups = new LinkedHashMap<>();
            for (EntityOperation entity : getRepository().getOperationsActive()) {
                DjiBlob blob = _blobService.getBlobsSnapshot().getById(entity.BlobIdentifier);
                // An operation whose blob is no longer in the snapshot is dropped from its group
                // instead of failing the restore.
                if (blob == null) continue;
                groups.computeIfAbsent(entity.GroupId, id -> new ArrayList<>()).add(new BlobOperation(this, entity, blob));
            }
            for (Map.Entry<String, List<BlobOperation>> group : groups.entrySet()) {
                OperationGroup operations = new OperationGroup(group.getKey(), group.getValue());
                // The group goes to the storage named by its first operation's parent id. enqueue
                // gives every operation of a group the same ParentId, so the first one is enough.
                addGroup(operations.getFirst().getParentId(), operations);
            }
        } catch (Exception e) {
            // A failure while restoring is logged and the remaining groups are skipped, but the
            // task list is still published below.
            LogWriter.e(e);
        }
        refreshTasksList();
    }

    @Override
    public ISync4DjiContext getContext() {
        return _context;
    }

    Sync4DjiRepository getRepository() {
        return _blobService.getRepository();
    }

    public String getActiveDeviceId() {
        return _activeDeviceId.get();
    }

    void attachDevice(DjiDevice device) {
        // A null device changes nothing. Going through storage() creates the storage for a device
        // seen for the first time, before its status is refreshed.
        if (device == null) return;
        _activeDeviceId.set(device.getId());
        storage(device.getId()).refreshStatus();
        refreshTasksList();
    }

    /**
     * The device's running operation is paused; its queue waits for the device to come back.
     */
    void detachDevice(String deviceId) {
        // The active id is cleared first, so the postStatus run by refreshTasksList publishes
        // ActiveOperations.EMPTY for the device part.
        _activeDeviceId.set(null);
        BlobStorage storage = deviceId == null ? null : _storages.get(deviceId);
        if (storage != null) {
            // Both queues are stopped, the delete queue first, matching the order in which
            // tryCapture starts them.
            storage.getQueueForDelete().tryStop();
            storage.getQueue().tryStop();
            storage.refreshStatus();
        }
        refreshTasksList();
    }

    /**
     * The storage of the id, made on first use; a device storage takes the device's stored name.
     */
    private synchronized BlobStorage storage(String id) {
        // Synchronized so that two threads asking for the same new id get one storage. Any id not
        // yet present becomes a device storage, even one with no record in the repository.
        BlobStorage storage = _storages.get(id);
        if (storage == null) {
            EntityDevice entity = getRepository().getDevice(id);
            // With no stored record, the id also serves as the device's name.
            if (entity == null) {
                entity = new EntityDevice();
                entity.DeviceId = id;
                entity.Name = id;
            }
            storage = new BlobStorageDevice(this, new DjiDevice(entity));
            _storages.put(id, storage);
        }
        return storage;
    }

    private synchronized void addGroup(String storageId, OperationGroup group) {
        List<EntityOperation> completed = new ArrayList<>();
        // Goes through storage(), so a group restored or enqueued for an unseen device id creates
        // that device's storage.
        storage(storageId).addTasks(group, completed);
    }

    //region IOperationsManager
    @Override
    public void enqueue(Collection<IMediaBlob> blobs, int type, ProcessExportSettingsModel settings,
                        Functions.IAction1<ProcessResult> onDone) {
        // Null or empty input returns at once, with no thread work. The copy lets the caller
        // change its collection after the call.
        if (Functions.isEmpty(blobs)) return;
        List<IMediaBlob> items = new ArrayList<>(blobs);
        _executor.execute(() -> {
            try {
                // All operations of one call share this group id, which is what
                // cancelOperations(groupId) and findProcessingGroup look up.
                String groupId = UUID.randomUUID().toString();
                long now = System.currentTimeMillis();
                List<BlobOperation> operations = new ArrayList<>();
                List<EntityOperation> entities = new ArrayList<>();
                String storageId = null;
                for (IMediaBlob item : items) {
                    // Each item is cast to DjiBlob. Any other IMediaBlob type fails the cast; the
                    // exception is logged below and the whole request is dropped.
                    DjiBlob blob = (DjiBlob) item;
                    EntityOperationData data = new EntityOperationData();
                    if (settings != null) {
                        data.ExportSettings = settings.getExportSettings();
                        data.HyperlapseSettings = settings.getHyperlapseSettings();
                    }
                    // With flag 64 the operation works on the trimmed copy of the video. A blob
                    // that is not a video, or has no trim range, is skipped.
                    if (Functions.anyFlag(type, 64)) {
                        blob = trimmedBlob(blob, data);
                        if (blob == null) continue;
                    }
                    EntityOperation entity = new EntityOperation();
                    entity.Identifier = UUID.randomUUID().toString();
                    // Dates are now plus the count of operations kept so far, so kept operations
                    // get distinct, increasing dates in input order. For example, three kept blobs
                    // get now, now+1 and now+2; a skipped one uses up no number.
                    entity.CreationDate = now + operations.size();
                    entity.Action = type;
                    entity.GroupId = groupId;
                    entity.BlobIdentifier = blob.getId();
                    // The storage is decided by the first item that gets this far. Every later
                    // operation of the group goes to the same storage, even if its own blob would
                    // pick another.
                    if (storageId == null) {
                        storageId = BlobActionUtil.hasRemoteAction(type, blob) ? blob.getDeviceId() : LOCAL_STORAGE_ID;
                    }
                    entity.ParentId = storageId;
                    entity.setDataObject(data);
                    BlobOperation operation = new BlobOperation(this, entity, blob);
                    // Removals run as one batch over the group and have no action of their own.
                    if (operation.isValid() || Functions.anyFlag(type, 6)) {
                        // An invalid operation of any other type is left out of the group and is
                        // not stored.
                        operations.add(operation);
                        entities.add(entity);
                    }
                }
                // If nothing was kept, nothing is stored, no service is started, and onDone is
                // never called.
                if (operations.isEmpty()) return;
                // Entities are written to the repository before the group is queued, so they are
                // stored before any queue can run them.
                getRepository().insertOperations(entities);
                addGroup(storageId, new OperationGroup(groupId, operations));
                refreshTasksList();
                // The operation service is started on every successful enqueue. onDone receives
                // the group id last, after the lists have been refreshed.
                Sync4DjiOperationService.start(_context.getApplicationContext());
                _blobService.onOperationsEnqueued(operations, type);
                if (onDone != null) onDone.run(new ProcessResult(groupId));
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    /**
     * The new blob a trim of the video makes, with the kept range set on the operation; null when
     * the video has no trim range.
     */
    private DjiBlob trimmedBlob(DjiBlob video, EntityOperationData data) {
        // The trim range comes from the video's own stored data; the operation gets its start and
        // end copied into new TrimSettings.
        BlobDataVideoTrim trim = video.getEntity().Data == null ? null : video.getEntity().Data.VideoTrim;
        if (!video.isVideo() || trim == null) return null;
        OperationTrimSettings settings = new OperationTrimSettings();
        settings.Start = trim.StartTime;
        settings.End = trim.EndTime;
        data.TrimSettings = settings;
        String id = VideoTrimBuilder.getFileIdentifier(video, settings);
        // The trimmed blob is looked up by an id made from the video and the range, with a builder
        // supplied that uses the next creation date for the video.
        return _blobService.getBlobsSnapshot().getVirtualById(id,
                () -> VideoTrimBuilder.build(video, settings, nextCreationDate(video)));
    }

    @Override
    public IOperationQueueProvider getQueueProvider(String tag) {
        // Every method of the returned provider answers for the storage named by tag; the id
        // passed to it is not used.
        return new IOperationQueueProvider() {
            @Override
            public boolean hasOperation(String id) {
                return OperationsManager.this.hasOperation(tag);
            }

            @Override
            public boolean isActive(String id) {
                return OperationsManager.this.isActive(tag);
            }

            @Override
            public boolean tryCapture(String id) {
                return OperationsManager.this.tryCapture(tag);
            }

            @Override
            public boolean tryRelease(String id) {
                return OperationsManager.this.tryRelease(tag);
            }
        };
    }

    @Override
    public synchronized void cancelOperations(String groupId) {
        // Only the first storage holding the group id is cancelled; an unknown id does nothing.
        for (BlobStorage storage : _storages.values()) {
            OperationGroup group = storage.getGroup(groupId);
            if (group != null) {
                cancelOperations(group);
                return;
            }
        }
    }

    @Override
    public synchronized void cancelOperations(OperationGroup group) {
        // As in init, the storage is found from the group's first operation; the list is refreshed
        // only if that storage exists.
        BlobStorage storage = _storages.get(group.getFirst().getParentId());
        if (storage != null) {
            storage.cancelTask(group);
            refreshTasksList();
        }
    }

    @Override
    public ITasksNotifier getNotifier(ITasksNotifierContext context, String tag) {
        // Each call replaces the kept notifier. The new notifier does nothing until its start() is
        // called.
        _notifier = new TasksNotifier(this, context);
        return _notifier;
    }

    @Override
    public LiveData<List<IModelTaskItem>> getTasks() {
        return _tasks;
    }

    @Override
    public LiveData<OperationsStatus> getLiveStatus() {
        return _liveStatus;
    }

    @Override
    public LiveData<ActiveOperations> getLiveDeviceOperations() {
        return _liveDeviceOperations;
    }

    @Override
    public boolean resetCache() {
        // Returns false and clears nothing while any storage has an active queue.
        for (String id : _storages.keySet()) {
            if (isActive(id)) return false;
        }
        return StorageUtil.clearCache(_context.getApplicationContext());
    }

    @Override
    public void cancelTaskNotification() {
        // Read once into a local, so a concurrent getNotifier cannot swap it between the null
        // check and stop().
        ITasksNotifier notifier = _notifier;
        if (notifier != null) notifier.stop();
    }

    @Override
    public void findProcessingItems(String deviceId, List<String> blobIds, Functions.IAction1<List<ModelProcessingBlob>> onDone) {
        // Runs on the shared executor, after any enqueue already submitted. An unknown device id
        // gives an empty list.
        _executor.execute(() -> onDone.run(processingItems(_storages.get(deviceId), null, blobIds)));
    }

    @Override
    public void findProcessingGroup(String deviceId, String groupId, Functions.IAction1<ModelProcessingBlobs> onDone) {
        _executor.execute(() -> {
            BlobStorage storage = _storages.get(deviceId);
            // onDone receives null when the device has no storage or the group is not in it;
            // otherwise the group's blob ids are checked one by one.
            OperationGroup group = storage == null ? null : storage.getGroup(groupId);
            onDone.run(group == null ? null : new ModelProcessingBlobs(groupId,
                    processingItems(storage, group, Functions.map(group, operation -> operation.getBlob().getId()))));
        });
    }

    /**
     * With a group, each blob is looked up in that group; otherwise the whole storage is searched.
     * Blobs with no operation, or a completed one, are left out, so the result can be shorter than
     * blobIds.
     */
    private synchronized List<ModelProcessingBlob> processingItems(BlobStorage storage, OperationGroup group, List<String> blobIds) {
        List<ModelProcessingBlob> result = new ArrayList<>();
        if (storage == null) return result;
        for (String blobId : blobIds) {
            IBlobOperation operation = group != null ? group.getByBlobId(blobId, 0) : storage.getOperation(blobId, 0);
            if (operation != null && !operation.isCompleted()) {
                result.add(new ModelProcessingBlob(blobId, operation));
            }
        }
        return result;
    }

    /**
     * Posts the task rows of every storage that has tasks, and the status of all.
     */
    public synchronized void refreshTasksList() {
        // Empty storages add no rows. The rows and the status are published together under the
        // same lock.
        List<IModelTaskItem> items = new ArrayList<>();
        for (BlobStorage storage : _storages.values()) {
            if (!storage.isEmpty()) items.addAll(storage.asTasksList());
        }
        _tasks.postValue(items);
        postStatus();
    }

    private void postStatus() {
        // The status shown is one storage's: the first storage with tasks, replaced by any later
        // one whose state has a higher ordinal. For example, with A at ordinal 1 and B at ordinal
        // 3, B's message and counts are posted. With no storage holding tasks, EMPTY is posted.
        OperationsStatus result = OperationsStatus.EMPTY;
        for (BlobStorage storage : _storages.values()) {
            BlobStorage.Status status = storage.getStatus();
            if (status == null || status.getState() == OperationsStatus.EOperationState.NO_TASKS) continue;
            OperationsStatus value = new OperationsStatus(status.getState(), status.getMessage(), status.getTotal(), status.getCurrent());
            if (result == OperationsStatus.EMPTY || status.getState().ordinal() > result.getState().ordinal()) {
                result = value;
            }
        }
        _liveStatus.postValue(result);
        // The device part follows only the active device. With no device attached, or one without
        // a status, ActiveOperations.EMPTY is posted.
        String deviceId = getActiveDeviceId();
        BlobStorage device = deviceId == null ? null : _storages.get(deviceId);
        BlobStorage.Status status = device == null ? null : device.getStatus();
        _liveDeviceOperations.postValue(status == null ? ActiveOperations.EMPTY : status.getActiveOperations());
    }
    //endregion

    //region IOperationQueueProvider: a storage's delete queue runs before its queue
    @Override
    public boolean hasOperation(String id) {
        BlobStorage storage = id == null ? null : _storages.get(id);
        // True when either queue of the storage has work; a null or unknown id gives false.
        return storage != null && (storage.getQueueForDelete().hasOperation() || storage.getQueue().hasOperation());
    }

    @Override
    public boolean isActive(String id) {
        BlobStorage storage = id == null ? null : _storages.get(id);
        return storage != null && (storage.getQueueForDelete().isActive() || storage.getQueue().isActive());
    }

    @Override
    public boolean tryCapture(String id) {
        BlobStorage storage = id == null ? null : _storages.get(id);
        // The delete queue is tried first, and the main queue is started only when that fails, so
        // deletions take precedence. An unknown id cannot be captured.
        return storage != null && (storage.getQueueForDelete().tryStart() || storage.getQueue().tryStart());
    }

    @Override
    public boolean tryRelease(String id) {
        BlobStorage storage = id == null ? null : _storages.get(id);
        // The main queue is stopped only if the delete queue stopped. An unknown id counts as
        // released.
        return storage == null || (storage.getQueueForDelete().tryStop() && storage.getQueue().tryStop());
    }
    //endregion

    //region IOperationsContext
    @Override
    public void fetchThumbnail(IMediaBlob blob, Functions.IAction1<ThumbFile> onDone) {
        _blobService.fetchThumbnail(blob, onDone);
    }
    //endregion

    //region IBlobOperationContext
    @Override
    public DJIMediaManager getMediaManager() {
        return _blobService.getMediaManager();
    }

    @Override
    public TaskManager getTaskManager() {
        return _blobService.getTaskManager();
    }

    @Override
    public void onOperationRateChanged(IOperation operation, IBlobAction processAction, long rate) {
        // Stats are updated for every rate report, outside the lock. The status is posted only
        // when the storage's onOperationRateChanged returns true.
        _statsManager.onUpdateRate(operation, processAction, rate);
        BlobStorage storage = _storages.get(operation.getParentId());
        if (storage != null && storage.getStatus() != null) {
            synchronized (this) {
                if (storage.onOperationRateChanged(operation, processAction)) postStatus();
            }
        }
    }

    @Override
    public void onOperationProgressChanged(IOperation operation, int actionType, ActionProgressStamp progressStamp) {
        BlobStorage storage = _storages.get(operation.getParentId());
        // Progress goes to the storage only; nothing is posted here.
        if (storage != null) storage.onOperationProgressChanged(operation, progressStamp);
    }

    /**
     * A finished operation changes the lists: the phone's library is read again, and blobs
     * deleted from the camera leave its list.
     */
    @Override
    public void onOperationStatusChanged(IOperation operation, OperationStatus status) {
        BlobStorage storage = _storages.get(operation.getParentId());
        if (storage == null) return;
        // The storage update and the status post run under the manager lock, so they do not
        // interleave with refreshTasksList.
        synchronized (this) {
            storage.onOperationStatusChanged(operation, status);
            postStatus();
        }
        // Only statuses 200 and 400 cause the local blobs to be read again. For status 200 on an
        // operation with flag 4, every blob id of its group is first passed to
        // validateRemoteBlobs.
        if (status.getStatus() == 200 || status.getStatus() == 400) {
            if (status.getStatus() == 200 && Functions.anyFlag(operation.getActionType(), 4)) {
                Set<String> ids = new HashSet<>();
                for (BlobOperation item : operation.getGroup()) ids.add(item.getBlob().getId());
                _blobService.validateRemoteBlobs(ids);
            }
            _blobService.syncLocalBlobs();
        }
    }

    @Override
    public long getEta(IOperation operation, IBlobAction processAction, long size) {
        return _statsManager == null ? -1 : _statsManager.getEta(operation, processAction, size);
    }

    @Override
    public List<IMediaBlob> getHyperlapseEntries(IMediaBlob blob) {
        return _blobService.getBlobsSnapshot().getHyperLapseEntriesActive(blob);
    }

    @Override
    public IMediaBlob getBlob(String identifier) {
        return _blobService.getBlobsSnapshot().getById(identifier);
    }

    @Override
    public void addBlob(EntityBlob entity) {
        _blobService.getBlobsSnapshot().addBlob(entity);
    }

    @Override
    public void deleteBlob(DjiBlob blob) {
        _blobService.getBlobsSnapshot().deleteBlob(blob);
    }

    @Override
    public void deleteBlobs(List<DjiBlob> blobs) {
        _blobService.getBlobsSnapshot().deleteBlobs(blobs);
    }

    @Override
    public void updateBlob(DjiBlob blob) {
        _blobService.getBlobsSnapshot().updateBlob(blob);
    }

    @Override
    public MediaFile getMediaFile(IMediaBlob blob) {
        return _blobService.getMediaFile(blob);
    }

    @Override
    public void updateOperation(EntityOperation operation) {
        getRepository().updateOperation(operation);
    }

    @Override
    public void updateOperations(List<EntityOperation> operations) {
        // Each entity is updated by its own repository call, in list order.
        for (EntityOperation operation : operations) getRepository().updateOperation(operation);
    }

    @Override
    public long nextCreationDate(DjiBlob blob) {
        return BlobActionUtil.nextCreationDate(getRepository(), blob);
    }
    //endregion

    /**
     * Shows the status of all operations as a notification while they run, and tells its host
     * when none is left.
     */
    private static class TasksNotifier implements ITasksNotifier, androidx.lifecycle.Observer<OperationsStatus> {
        private final OperationsManager _manager;
        private final ITasksNotifierContext _context;

        TasksNotifier(OperationsManager manager, ITasksNotifierContext context) {
            _manager = manager;
            _context = context;
        }

        @Override
        public void start() {
            // observeForever keeps the notifier registered without a lifecycle owner, until stop()
            // removes it.
            _manager.getLiveStatus().observeForever(this);
        }

        @Override
        public void stop() {
            _manager.getLiveStatus().removeObserver(this);
        }

        @Override
        public void onChanged(OperationsStatus status) {
            if (status == null) return;
            OperationsStatus.EOperationState state = status.getState();
            NotificationService notificationService = _manager.getContext().getNotificationService();
            // A notification is shown only when there is a service and a message, and the state is
            // not NO_TASKS; its title is the app name.
            if (notificationService != null && status.getMessage() != null && state != OperationsStatus.EOperationState.NO_TASKS) {
                notificationService.notify(ENotificationChannel.DEVICES, _context.getContext().getString(R.string.app_name),
                        status.getMessage().toString(), R.drawable.ic_notif_tasks);
            }
            // Any state other than PROCESSING or WAITING, NO_TASKS included, unregisters the
            // notifier and calls onTasksFinished; a later start() registers it again.
            if (state != OperationsStatus.EOperationState.PROCESSING && state != OperationsStatus.EOperationState.WAITING) {
                stop();
                _context.onTasksFinished();
            }
        }
    }
}
