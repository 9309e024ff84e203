/*
 * A queued unit of work that the operation queue starts, stops and cancels. It exposes its
 * progress and status as LiveData.
 */
package company.km.syncosmo.android.dji_service.blobs;

import androidx.lifecycle.LiveData;

import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.dji_service.extensions.ActionProgressStamp;
import company.km.syncosmo.android.dji_service.extensions.OperationStatus;

/**
 * A queued unit of work: one blob's operation, or a group's batch (a delete).
 */
public interface IOperation {
    String getOperationId();

    String getProgressItemId();

    long getCreationDate();

    int getActionType();

    int activeActionType();

    IMediaBlob getBlob();

    OperationGroup getGroup();

    /**
     * The storage the operation is queued in.
     */
    String getParentId();

    float getProgressEntryWeight();

    LiveData<ActionProgressStamp> getLiveProgress();

    LiveData<OperationStatus> getOperationStatus();

    /**
     * The try methods report their outcome as a boolean, so callers must check the result of each
     * state change.
     */
    boolean tryStart();

    boolean tryStop();

    boolean tryCancel();

    boolean isActive();

    boolean isCanceled();

    String groupId();

    boolean isCompleted();

    boolean isFailed();

    boolean hasRemoteActions();

    String getTitle();

    IBlobStyle getBlobStyle();
}
