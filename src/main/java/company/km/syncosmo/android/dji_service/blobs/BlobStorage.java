/*
 * Holds one storage's pending blob operation groups: operations go into an OperationsQueue, each
 * group gets a task item for the UI list, and an aggregate Status is derived from all groups and
 * published through LiveData. addTasks routes completed groups to the caller's save list, removal
 * groups to a separate delete queue and all others to the main queue with a task item. cancelTask
 * and cancelTasks suspend the queue while editing the task and group lists, which are kept in
 * step, then resume it and recompute the status. invalidateStatus folds every group's status
 * through updateStatus into one code and builds the progress message.
 */
package company.km.syncosmo.android.dji_service.blobs;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.R;
import company.km.syncosmo.android.data_access_layer.EntityOperation;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.IOperationsContext;
import company.km.syncosmo.android.dji_service.OperationsManager;
import company.km.syncosmo.android.dji_service.extensions.ActionProgressStamp;
import company.km.syncosmo.android.dji_service.extensions.OperationStatus;
import company.km.syncosmo.android.dji_service.extensions.OperationsStatus;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.ui.list_components.task_items.IModelTaskItem;
import company.km.syncosmo.android.ui.list_components.task_items.ModelTaskGroup;
import company.km.syncosmo.android.ui.list_components.task_items.ModelTaskSingle;
import company.km.syncosmo.android.ui.list_components.task_items.ModelTaskStorage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class BlobStorage implements IOperationGroup {

    private final OperationsQueue _queue;
    /**
     * Holds BlobOperationGroup wrappers for removal groups; they do not appear in the task list,
     * the group list or the status.
     */
    private final OperationsQueue _deletingQueue;
    /**
     * Task items in insertion order, so the last entry is the newest, which getLastModifiedDate
     * relies on.
     */
    private final List<IModelTaskItem> _tasksList;
    private final List<OperationGroup> _operationGroups;
    private final String _id;
    private final OperationsManager _manager;
    private final MutableLiveData<Status> _liveStatus;
    /**
     * Latest computed Status; volatile so readers on other threads see each new snapshot. Only
     * invalidateStatus assigns it.
     */
    private volatile Status _status;
    private static final long EMPTY_DATE = -1;
    /**
     * Rate callbacks recompute the status at most once per 1600 ms, measured against the current
     * status's timestamp.
     */
    private static final long ETA_RATE = TimeUnit.MILLISECONDS.toNanos(1600);

    private AtomicBoolean _isExpanded = new AtomicBoolean(true);
    /**
     * Set to the reporting operation while its status is processing and cleared otherwise.
     */
    private AtomicReference<IOperation> _currentOperation = new AtomicReference<>(null);

    private final ModelTaskStorage _head;

    private BlobStorage(OperationsManager operationsManager, String id, OperationsQueue queue) {
        _id = id;
        _manager = operationsManager;

        // A null queue is replaced by a new empty one.
        _queue = queue == null ? new OperationsQueue() : queue;
        _deletingQueue = new OperationsQueue();
        _tasksList = new LinkedList<>();
        _operationGroups = new LinkedList<>();
        _head = new ModelTaskStorage(this);
        _liveStatus = new MutableLiveData<>();
        _liveStatus.postValue(Status.EMPTY);
    }

    public BlobStorage(OperationsManager operationsManager, String id) {
        this(operationsManager, id, new OperationsQueue());
    }

    @Override
    public String getId() {
        return _id;
    }

    public CharSequence getTitle() {
        return ContextHelper.getString(R.string.app_stoarge);
    }

    public OperationsQueue getQueue() {
        return _queue;
    }

    public OperationsQueue getQueueForDelete() {
        return _deletingQueue;
    }

    public void onOperationStatusChanged(IOperation operation, OperationStatus operationStatus) {
        // The stored operation is cleared whenever a status that is not processing arrives,
        // whichever operation sent it.
        _currentOperation.set(!operationStatus.isProcessing() ? null : operation);
        invalidateStatus();
    }

    public void onOperationProgressChanged(IOperation operation, ActionProgressStamp progress) {

    }

    /**
     * Throttles status refreshes from rate updates. Example: if the current status was built 1.0 s
     * ago nothing happens and false is returned; at 1.7 s the status is rebuilt and true is
     * returned.
     */
    public boolean onOperationRateChanged(IOperation operation, IBlobAction action) {
        if (System.nanoTime() - getStatus().getTimeStamp() >= ETA_RATE) {
            invalidateStatus();
            return true;
        }
        return false;
    }

    public IOperationsContext getOperationsContext() {
        return getManager();
    }

    protected OperationsManager getManager() {
        return _manager;
    }

    protected ISync4DjiContext getContext() {
        return _manager.getContext();
    }

    @Override
    public boolean isExpanded() {
        return _isExpanded.get();
    }

    @Override
    @MainThread
    public boolean expand() {
        // Toggles the flag and asks the manager to rebuild its task list, returning the new state.
        boolean oldStatus = _isExpanded.get();
        _isExpanded.set(!oldStatus);
        getManager().refreshTasksList();
        return _isExpanded.get();
    }

    public LiveData<Status> getLiveStatus() {
        return _liveStatus;
    }

    public boolean isEmpty() {
        return _tasksList.isEmpty();
    }

    public long getLastModifiedDate() {
        // Returns EMPTY_DATE (-1) when no task exists, otherwise the creation date of the newest
        // task.
        if (isEmpty()) return EMPTY_DATE;
        return _tasksList.get(_tasksList.size() - 1).getCreationDate();
    }

    public Status getStatus() {
        return _status;
    }

    /**
     * --- Public methods ---
     **/

    public List<IModelTaskItem> asTasksList() {
        // The storage head item is always first; the task items follow only while expanded, so a
        // collapsed storage shows one row. A new list is built on each call.
        int size = _tasksList.size();
        List<IModelTaskItem> modelTaskItems;
        if (isExpanded()) {
            modelTaskItems = new ArrayList<>(size + 1);
            modelTaskItems.add(_head);
            modelTaskItems.addAll(_tasksList);
        } else {
            modelTaskItems = new ArrayList<>(1);
            modelTaskItems.add(_head);
        }

        return modelTaskItems;
    }

    /**
     * Добавляет операцию в StorageQueue, если она не выполнена, иначе добавляет в `dbOperations`.
     *
     * @param operationGroup - операция
     * @param dbOperations   - список операций для сохранения
     */
    public void addTasks(OperationGroup operationGroup, List<EntityOperation> dbOperations) {
        // Null groups are ignored. A completed group is not queued: its entities are appended to
        // dbOperations for the caller to save.
        if (operationGroup == null) return;
        if (operationGroup.isCompleted()) {
            dbOperations.addAll(Functions.map(operationGroup, BlobOperation::getEntity));
        } else {
            OperationsQueue queue = getQueue();
            if (operationGroup.isRemove()) {
                // The manager serves as the operation context for removal groups; they are queued
                // for deletion without a status refresh.
                BlobOperationGroup deleteGroup = new BlobOperationGroup(_manager, operationGroup);
                getQueueForDelete().addLast(deleteGroup);
            } else {
                _operationGroups.add(operationGroup);
                // Every operation of the group is appended to the tail of the main queue, in group
                // order.
                for (BlobOperation operation : operationGroup)
                    queue.addLast(operation);

                IModelTaskItem newTask;
                // A single-row task is used only for a group of at most one operation with no
                // share and no time-lapse; anything else gets a group task item.
                if (operationGroup.size() <= 1 && !operationGroup.hasShare() && !operationGroup.hasTimeLapse()) {
                    newTask = new ModelTaskSingle(getOperationsContext(), operationGroup);
                } else {
                    newTask = new ModelTaskGroup(getOperationsContext(), operationGroup);
                }
                _tasksList.add(newTask);
                invalidateStatus();
            }
        }
    }

    public boolean cancelTask(OperationGroup operationGroup) {
        boolean result = false;
        OperationsQueue queue = getQueue();
        // The queue is suspended before tryCancel so it does not move on while operations and
        // lists are being removed.
        queue.suspend();
        if (operationGroup.tryCancel()) {
            try {
                for (BlobOperation operation : operationGroup)
                    queue.cancel(operation);
                for (Iterator<IModelTaskItem> it = _tasksList.iterator(); it.hasNext(); ) {
                    IModelTaskItem taskItem = it.next();
                    // Only the first task item containing the group and the first group with the
                    // same id are removed.
                    if (taskItem.contains(operationGroup)) {
                        it.remove();
                        break;
                    }
                }
                for (Iterator<OperationGroup> it = _operationGroups.iterator(); it.hasNext(); ) {
                    OperationGroup og = it.next();
                    if (og.getId().equals(operationGroup.getId())) {
                        it.remove();
                        break;
                    }
                }
                result = true;
            } finally {
                // Resume and status refresh run even if a removal throws. When tryCancel fails the
                // queue is only resumed, the status is not recomputed and false is returned.
                queue.resume();
                invalidateStatus();
            }
        } else queue.resume();

        return result;
    }

    /**
     * @return Возвращает список удаленных задач
     */
    public List<IOperation> cancelTasks() {
        // Cancels everything still queued. If the operation at the head of the queue exists and
        // its group refuses to cancel, only the task items and groups belonging to that group are
        // kept; otherwise it joins the returned list and both lists are cleared. Errors are
        // logged; if cancelAll itself throws, null is returned.
        OperationsQueue queue = getQueue();
        List<IOperation> canceledTasks = null;
        queue.suspend();
        try {
            canceledTasks = _queue.cancelAll();
            IOperation current = _queue.peek();
            if (current != null && !current.getGroup().tryCancel()) {
                for (Iterator<IModelTaskItem> it = _tasksList.iterator(); it.hasNext(); ) {
                    IModelTaskItem taskItem = it.next();
                    if (!taskItem.contains(current.getGroup()))
                        it.remove();
                }
                for (Iterator<OperationGroup> it = _operationGroups.iterator(); it.hasNext(); ) {
                    OperationGroup og = it.next();
                    // Groups are matched here with equals, while cancelTask matches them by id.
                    if (!og.equals(current.getGroup()))
                        it.remove();
                }
            } else {
                if (current != null) canceledTasks.add(current);
                _tasksList.clear();
                _operationGroups.clear();
            }
        } catch (Exception e) {
            LogWriter.e(e);
        } finally {
            queue.resume();
            invalidateStatus();
        }

        return canceledTasks;
    }

    public OperationGroup getGroup(String groupId) {
        // Returns the first registered group whose id equals groupId, as found by Functions.find.
        return Functions.find(_operationGroups, g -> g.getId().equals(groupId));
    }

    public IBlobOperation getOperation(String blobId, int actionType) {
        BlobOperation result = null;
        // Groups are searched in insertion order and the first non-null match wins; null is
        // returned when no group has the blob and action type.
        for (OperationGroup group : _operationGroups) {
            result = group.getByBlobId(blobId, actionType);
            if (result != null) break;
        }
        return result;
    }

    public void refreshStatus() {
        invalidateStatus();
    }

    /**
     * --- Private methods ---
     **/

    private void invalidateStatus() {
        // completedGroups starts at 1 and gains one per group with status 200, then is capped at
        // totalGroups for processing, so it shows the position of the group being worked on.
        // Example: three groups with one completed give "(2/3)". Finished or failed folds report
        // total over total, and a fold of 0, as with no groups, yields Status.EMPTY.
        int totalGroups = _operationGroups.size();
        int completedGroups = 1;
        int statusCode = 0;
        int actionType = 0;
        ActiveOperations activeOperations = new ActiveOperations();
        for (OperationGroup group : _operationGroups) {
            // Each group adds its active operations to the shared collector, whose ETA feeds the
            // message.
            int status = group.calculateStatus(activeOperations::add);
            // Action type flags of all groups are OR-ed together so the message can choose between
            // downloading, exporting and processing.
            actionType |= group.getActionType();
            statusCode = updateStatus(statusCode, status);
            if (status == 200) completedGroups++;
        }
        Status newStatus;
        if (statusCode == 200)
            newStatus = new Status(totalGroups, totalGroups, OperationsStatus.EOperationState.COMPLETED, statusCode, getMessage(actionType, statusCode, true, totalGroups, totalGroups, activeOperations), activeOperations);
        else if (statusCode == 400)
            newStatus = new Status(totalGroups, totalGroups, OperationsStatus.EOperationState.FAILED, statusCode, getMessage(actionType, statusCode, true, totalGroups, totalGroups, activeOperations), activeOperations);
        else if (statusCode == 0)
            newStatus = Status.EMPTY;
        else {
            newStatus = getProcessingStatus(totalGroups, Math.min(completedGroups, totalGroups), statusCode, activeOperations, actionType);
        }
        _status = newStatus;
        _liveStatus.postValue(newStatus);
    }

    private Status getProcessingStatus(int totalGroups, int completedGroups, int statusCode, ActiveOperations activeOperations, int actionTypeFlag) {
        // isConnected returns true in this class, so the state is PROCESSING unless an override
        // returns false, which gives WAITING.
        boolean isConnected = isConnected();
        OperationsStatus.EOperationState eOperationState = isConnected ? OperationsStatus.EOperationState.PROCESSING : OperationsStatus.EOperationState.WAITING;
        return new Status(totalGroups, completedGroups, eOperationState, statusCode, getMessage(actionTypeFlag, statusCode, isConnected, totalGroups, completedGroups, activeOperations), activeOperations);
    }

    /**
     * Chooses a message mask from the folded status code. For 100 while connected, a positive ETA
     * gives a one-minute message or a minutes message with the count; otherwise flag 1 selects the
     * downloading mask, then flag 8 the exporting mask, else the processing mask. When not
     * connected the pending-to-connect mask is kept. 200 and 400 both use the completed mask; any
     * other code returns null.
     */
    private static CharSequence getMessage(int actions, int statusCode, boolean connected, int totalGroups, int completedGroups, ActiveOperations activeOperations) {
        String message = null;
        int def_message = R.string.download_pending_to_connect_mask;
        switch (statusCode) {
            case 0:
                message = connected ? ContextHelper.getString(R.string.waiting) : formatStatusMessage(totalGroups, completedGroups, def_message);
                break;
            case 100:
                if (connected) {
                    long eta = activeOperations.getEta();
                    if (eta > 0) {
                        long minutes = ActionProgressStamp.etaInMinutes(eta);
                        if (minutes == 1)
                            message = formatStatusMessage(totalGroups, completedGroups, R.string.eta_about_minute);
                        else
                            message = formatStatusMessage(totalGroups, completedGroups, minutes, R.string.eta_about_minutes);

                        // Leaves the switch with the ETA message, skipping the fraction-only
                        // message below.
                        break;
                    } else
                        def_message = Functions.anyFlag(actions, 1) ? R.string.download_downloading_mask : Functions.anyFlag(actions, 8) ? R.string.download_exporting_mask : R.string.download_processing_mask;
                }

                message = formatStatusMessage(totalGroups, completedGroups, def_message);
                break;
            case 200:
            case 400:
                message = formatStatusMessage(totalGroups, completedGroups, R.string.download_completed_mask);
                break;
        }

        return message;
    }

    @NonNull
    private static String formatStatusMessage(int totalGroups, int completedGroups, @StringRes int maskRes) {
        // The mask receives a "(completed/total)" string as its only argument; Locale.US keeps the
        // digits ASCII.
        return String.format(Locale.US, ContextHelper.getString(maskRes),
                String.format(Locale.US, "(%d/%d)", completedGroups, totalGroups));
    }

    @NonNull
    private static String formatStatusMessage(int totalGroups, int completedGroups, long arg1, @StringRes int messageRes) {
        // The count comes first and the "(completed/total)" string second, matching the minutes
        // mask.
        return String.format(Locale.US, ContextHelper.getString(messageRes), arg1, String.format(Locale.US, "(%d/%d)", completedGroups, totalGroups));
    }

    public static int updateStatus(int value, int newStatus) {
        // Folds statuses so that 100 wins over everything and, once reached, stays; otherwise the
        // larger code wins. Example: folding 200, 400, 100, 200 from 0 gives 200, 400, 100, 100.
        // Without any 100, a 400 outranks 200, so one failed group marks the whole storage failed.
        return newStatus == 100 || newStatus > value && value != 100 ? newStatus : value;
    }

    boolean isConnected() {
        return true;
    }

    public boolean isRemoteStorage() {
        return false;
    }

    /**
     * @param status <ul>
     *               <li>0 - Пустой</li>
     *               <li>100 - Процессинг</li>
     *               <li>200 - Завершено</li>
     *               <li>400 - Неудачно</li>
     *               </ul>
     */
    public static class Status {

        /**
         * Shared empty snapshot with zero counts and an empty message; its timestamp is taken once
         * when the class loads.
         */
        public static final Status EMPTY = new Status(0, 0, OperationsStatus.EOperationState.NO_TASKS, 0, "", ActiveOperations.EMPTY);
        private final int _total;
        private final int _current;
        private final CharSequence _message;
        private final OperationsStatus.EOperationState _state;
        private final int _statusCode;
        /**
         * Captured when the snapshot is built; onOperationRateChanged compares it with the current
         * time to throttle refreshes.
         */
        private final long _timeStamp = System.nanoTime();
        private final ActiveOperations _activeOperations;


        Status(int total, int current, OperationsStatus.EOperationState state, int statusCode, CharSequence message, ActiveOperations activeOperations) {
            _total = total;
            _current = current;
            _message = message;
            _state = state;
            _statusCode = statusCode;
            _activeOperations = activeOperations;
        }

        public int getStatusCode() {
            return _statusCode;
        }

        public int getTotal() {
            return _total;
        }

        public int getCurrent() {
            return _current;
        }

        public CharSequence getMessage() {
            return _message;
        }

        public OperationsStatus.EOperationState getState() {
            return _state;
        }

        public ActiveOperations getActiveOperations() {
            return _activeOperations;
        }

        long getTimeStamp() {
            return _timeStamp;
        }

        public long getEta() {
            // Reports 0 when no active operations are attached.
            return _activeOperations == null ? 0 : _activeOperations.getEta();
        }
    }
}
