/*
 * Wraps one OperationGroup of blob operations as a single IOperation that runs an ordered list of
 * actions built by FactoryBlobAction. Actions report back through status, progress and rate.
 * status writes completion and error data onto every entity through the operation context, then
 * posts an OperationStatus to this group's LiveData and forwards it to the context. The head of
 * the action list is the current action for start, stop, progress and rate, and each success moves
 * to the next action except the last. Progress is throttled, and status is synchronized so
 * concurrent callbacks apply their entity updates one at a time.
 */
package company.km.syncosmo.android.dji_service.blobs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.data_access_layer.EntityOperation;
import company.km.syncosmo.android.data_access_layer.EntityOperationData;
import company.km.syncosmo.android.data_access_layer.OperationErrorData;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.dji_service.extensions.ActionProgressStamp;
import company.km.syncosmo.android.dji_service.extensions.OperationStatus;
import company.km.syncosmo.android.log.LogWriter;

import java.util.ArrayList;
import java.util.List;

public class BlobOperationGroup implements IOperation {

    /**
     * Receives every entity update and every status, progress and rate notification raised by this
     * group.
     */
    private final IBlobOperationContext _operationContext;
    private final OperationGroup _operationGroup;
    /**
     * Ordered actions, where index 0 is the current one; success removes the head only while more
     * than one remains, so the last action stays current after the group finishes.
     */
    private List<IBlobAction> _actions;
    /**
     * Built over a copy of the action list, so removing finished actions from _actions does not
     * change the resolver's list.
     */
    private ProgressResolverAction<IBlobAction> _progressResolver;
    private MutableLiveData<OperationStatus> _operationStatus;
    /**
     * Last progress percentage forwarded for the current action; success resets it to 0 so the
     * next action's progress starts from zero.
     */
    private float _progress = 0f;

    /**
     * Minimum rise over _progress before a new progress stamp is forwarded; see progress.
     */
    private static final float PROGRESS_STEP = 0.25f;

    private BlobOperation getFirst() {
        return _operationGroup.getFirst();
    }

    private BlobOperation getLast() {
        return _operationGroup.getLast();
    }

    BlobOperationGroup(IBlobOperationContext operationContext, OperationGroup operations) {
        _operationContext = operationContext;
        _operationGroup = operations;
        _actions = FactoryBlobAction.of(this);
        _progressResolver = new ProgressResolverAction<>(this, new ArrayList<>(_actions));
        _operationStatus = new MutableLiveData<>();

        // An initial empty status, keyed by the entity's ParentId, is posted only while the first
        // operation's status is below 100, the processing code used by the storage status.
        BlobOperation operation = getGroup().getFirst();
        if (operation.getStatus() < 100)
            _operationStatus.postValue(OperationStatus.empty(operation.getEntity().ParentId));
    }

    @Override
    public String getOperationId() {
        return getGroup().getId();
    }

    @Override
    public String getProgressItemId() {
        return getOperationId();
    }

    @Override
    public long getCreationDate() {
        return getFirst().getCreationDate();
    }

    @Override
    public int getActionType() {
        return getFirst().getActionType();
    }

    @Override
    public int activeActionType() {
        return getLast().activeActionType();
    }

    @Override
    public boolean tryStart() {
        return getCurrentAction().tryStart();
    }

    @Override
    public boolean tryStop() {
        return getCurrentAction().tryStop(false);
    }

    /**
     * Always false, so this object never cancels its group; isCanceled likewise always reports
     * false.
     */
    @Override
    public boolean tryCancel() {
        return false;
    }

    @Override
    public String groupId() {
        return _operationGroup.getId();
    }

    @Override
    public String getParentId() {
        return _operationGroup.getFirst().getParentId();
    }

    @Override
    public IMediaBlob getBlob() {
        return getFirst().getBlob();
    }

    @Override
    public OperationGroup getGroup() {
        return _operationGroup;
    }

    IBlobOperationContext getOperationContext() {
        return _operationContext;
    }

    public ISync4DjiContext getContext() {
        return getOperationContext().getContext();
    }

    private IBlobAction getCurrentAction() {
        return _actions.get(0);
    }

    /**
     * Entities are updated with the group's own action type from getActionType, while the posted
     * status carries the action argument; a status is posted only when applyStatus reports a
     * completed entity.
     */
    private void fail(int action, int status, OperationErrorData errorData) {
        if (applyStatus(getActionType(), status, errorData))
            onOperationStatusChanged(OperationStatus.newStatus(getOperationId(), action, status));
    }

    /**
     * Dispatches a reported code: 200 moves on through success, 400 records the failure with
     * errorData, and 100 marks every entity Completed = 100 only while the first operation is
     * still below 100. Any other code is ignored.
     */
    synchronized void status(int status, int action, OperationErrorData errorData) {
        if (status == 200)
            success(action, status);
        else if (status == 400)
            fail(action, status, errorData);
        else if (status == 100 && getFirst().getStatus() < 100) {
            try {
                List<EntityOperation> operations = new ArrayList<>(getGroup().size());
                for (BlobOperation operation : getGroup()) {
                    EntityOperation entity = operation.getEntity();
                    entity.Completed = 100;
                    operations.add(entity);
                }
                getOperationContext().updateOperations(operations);
                onOperationStatusChanged(OperationStatus.newStatus(getOperationId(), action, status));
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
    }



    /**
     * Drops the finished head action if another follows and resets progress; a status is posted
     * only when applyStatus reports a completed entity.
     */
    private void success(int actionType, int status) {
        if (_actions.size() > 1) _actions.remove(0);
        _progress = 0;
        if (applyStatus(actionType, status))
            onOperationStatusChanged(OperationStatus.newStatus(getOperationId(), actionType, status));
    }

    private boolean applyStatus(int actionType, int status) {
        return applyStatus(actionType, status, null);
    }

    /**
     * ORs actionType into each entity's CompletedAction bitmask and stores status in Completed
     * once that mask equals the entity's Action mask. Example: with Action 3, a call with 1 leaves
     * CompletedAction 1 and Completed unchanged; a later call with 2 makes it 3, so Completed
     * becomes status and true is returned. Error data, when given, goes onto every entity,
     * creating its data object if absent. All entities are saved in one updateOperations call even
     * when none completed.
     */
    private boolean applyStatus(int actionType, int status, OperationErrorData errorData) {
        ArrayList<EntityOperation> operations = new ArrayList<>();
        boolean needRefresh = false;
        for (BlobOperation operation : getGroup()) {
            EntityOperation entity = operation.getEntity();
            entity.CompletedAction = entity.CompletedAction | actionType;
            if (entity.CompletedAction == entity.Action) {
                entity.Completed = status;
                needRefresh = true;
            }
            if (errorData != null) {
                EntityOperationData operationData = entity.getDataObject();
                if (operationData == null) operationData = new EntityOperationData();
                operationData.ErrorData = errorData;
                entity.setDataObject(operationData);
            }
            operations.add(entity);
        }
        getOperationContext().updateOperations(operations);
        return needRefresh;
    }

    /**
     * postValue hands the value to the main thread, so LiveData observers may see it after the
     * context has already been notified.
     */
    private void onOperationStatusChanged(OperationStatus operationStatus) {
        _operationStatus.postValue(operationStatus);
        getOperationContext().onOperationStatusChanged(this, operationStatus);
    }

    /**
     * Progress is attributed to the current action both in the resolver and in the context
     * callback.
     */
    private void onOperationProgressChanged(ActionProgressStamp progress) {
        IBlobAction action = getCurrentAction();
        _progressResolver.postValue(action, progress);
        getOperationContext().onOperationProgressChanged(this, action.getActionType(), progress);
    }

    private void onOperationRateChanged(long rate) {
        IBlobAction action = getCurrentAction();
        getOperationContext().onOperationRateChanged(this, action, rate);
    }

    /**
     * Forwards a stamp only when its percentage exceeds the last forwarded value by more than
     * PROGRESS_STEP. Example: after 10.0 is forwarded, 10.2 is dropped because 10.25 is not below
     * it, while 10.3 is forwarded and becomes the new baseline.
     */
    void progress(long total, long current) {
        ActionProgressStamp stamp = new ActionProgressStamp(total, current, getOperationId(), -1);
        if (_progress + PROGRESS_STEP < stamp.percentage()) {
            _progress = stamp.percentage();
            onOperationProgressChanged(stamp);
        }
    }

    void rate(long rate) {
        onOperationRateChanged(rate);
    }

    @Override
    public boolean isActive() {
        IBlobAction action = getCurrentAction();
        return action != null && action.isActive();
    }

    @Override
    public boolean isCompleted() {
        // Completion follows the last operation of the group only, while failure is decided by the
        // whole group.
        return getLast().isCompleted();
    }

    @Override
    public boolean isFailed() {
        return getGroup().isFailed();
    }

    @Override
    public boolean hasRemoteActions() {
        return Functions.anyFlag(activeActionType(), 5);
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public String getTitle() {
        return getFirst().getTitle();
    }

    @Override
    public IBlobStyle getBlobStyle() {
        return null;
    }


    @Override
    public LiveData<ActionProgressStamp> getLiveProgress() {
        return _progressResolver.getLiveProgress();
    }

    @Override
    public LiveData<OperationStatus> getOperationStatus() {
        return _operationStatus;
    }

    @Override
    public float getProgressEntryWeight() {
        return 1.0f;
    }

}
