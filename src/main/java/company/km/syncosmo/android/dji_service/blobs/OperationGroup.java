package company.km.syncosmo.android.dji_service.blobs;

import androidx.annotation.NonNull;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.extensions.OperationStatus;

import java.util.Iterator;
import java.util.List;

/**
 * The operations made by one request, all with the same action bits. Status codes: 100 while any
 * operation is left, then 200 done or 400 when one failed.
 */
public class OperationGroup implements Iterable<BlobOperation> {
    private final String _id;
    private final List<BlobOperation> _operations;

    public OperationGroup(String id, List<BlobOperation> operations) {
        _id = id;
        _operations = operations;
        for (BlobOperation operation : operations) {
            operation.setParentGroup(this);
        }
    }

    public String getId() {
        return _id;
    }

    @NonNull
    @Override
    public Iterator<BlobOperation> iterator() {
        return _operations.iterator();
    }

    public int size() {
        return _operations.size();
    }

    public BlobOperation getFirst() {
        return _operations.get(0);
    }

    public BlobOperation getLast() {
        return _operations.get(_operations.size() - 1);
    }

    public int getActionType() {
        return getFirst().getActionType();
    }

    /**
     * Bytes of all the group's blobs.
     */
    public long getDataSize() {
        long size = 0;
        for (BlobOperation operation : _operations) size += operation.getBlob().size();
        return size;
    }

    private static boolean isDone(BlobOperation operation) {
        return operation.isCompleted() || operation.isCanceled();
    }

    public boolean isCompleted() {
        return Functions.find(_operations, operation -> !isDone(operation)) == null;
    }

    public boolean isFailed() {
        return Functions.find(_operations, BlobOperation::isFailed) != null;
    }

    public boolean isRemove() {
        return Functions.anyFlag(getActionType(), BlobAbstractAction.TYPE_TASKS_REMOVE);
    }

    public boolean hasShare() {
        return Functions.anyFlag(getActionType(), BlobAbstractAction.TYPE_TASKS_SHARE);
    }

    public boolean hasTimeLapse() {
        return Functions.anyFlag(getActionType(), BlobAbstractAction.TYPE_TIME_LAPSE);
    }

    /**
     * Cancels every operation; true when all of them are canceled or done.
     */
    public boolean tryCancel() {
        boolean result = true;
        for (BlobOperation operation : _operations) {
            if (!isDone(operation) && !operation.tryCancel()) result = false;
        }
        return result;
    }

    /**
     * Hands each operation to the action and returns the group's code: 0 for no operation, 100
     * while any is left, else 200 or 400 when one failed.
     */
    public int calculateStatus(Functions.IAction1<BlobOperation> action) {
        int status = 0;
        for (BlobOperation operation : _operations) {
            action.run(operation);
            int code = !isDone(operation) ? 100 : operation.isFailed() ? 400 : 200;
            status = updateStatus(status, code);
        }
        return status;
    }

    private static int updateStatus(int value, int code) {
        return value == 100 || code == 100 ? 100 : Math.max(value, code);
    }

    /**
     * True when every other frame of the entry's hyperlapse in this group is done. Operations run
     * one after another, so the asking frame is the last one then.
     */
    public boolean isHyperlapseCompleted(DjiBlob entry) {
        String parentId = entry.getParentId();
        for (BlobOperation operation : _operations) {
            DjiBlob blob = operation.getBlob();
            if (blob != entry && parentId != null && parentId.equals(blob.getParentId()) && !isDone(operation)) {
                return false;
            }
        }
        return parentId != null;
    }

    /**
     * The status of a hyperlapse frame's import, told under the hyperlapse's id, so that the
     * hyperlapse shows as processing; null for a frame without one.
     */
    public OperationStatus hyperlapseStatus(String operationId, DjiBlob entry, int action, int status) {
        String parentId = entry.getParentId();
        return parentId == null ? null : OperationStatus.newStatus(parentId, action, status);
    }

    /**
     * The operation on the given blob that includes the given action bits.
     */
    public BlobOperation getByBlobId(String blobId, int actionType) {
        return Functions.find(_operations, operation -> operation.getBlob().getId().equals(blobId)
                && Functions.hasFlag(operation.getActionType(), actionType));
    }
}
