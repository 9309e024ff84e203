/*
 * Operations manager contract. It enqueues batches of media blobs with a type code and export
 * settings and reports a ProcessResult to a callback. It hands out queue providers and task
 * notifiers per tag and cancels operations by group object or group id. It exposes tasks, overall
 * status and device operations as LiveData. It also looks up processing items by device and blob
 * ids or by group id.
 */
package company.km.syncosmo.android.dji_service;

import androidx.lifecycle.LiveData;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.ActiveOperations;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.IOperationQueueProvider;
import company.km.syncosmo.android.dji_service.blobs.ITasksNotifier;
import company.km.syncosmo.android.dji_service.blobs.ITasksNotifierContext;
import company.km.syncosmo.android.dji_service.blobs.ModelProcessingBlob;
import company.km.syncosmo.android.dji_service.blobs.ModelProcessingBlobs;
import company.km.syncosmo.android.dji_service.blobs.OperationGroup;
import company.km.syncosmo.android.dji_service.extensions.OperationsStatus;
import company.km.syncosmo.android.model.ProcessExportSettingsModel;
import company.km.syncosmo.android.ui.list_components.task_items.IModelTaskItem;

import java.util.Collection;
import java.util.List;

public interface IOperationsManager extends IOperationQueueProvider {

    /**
     * One call covers a whole collection of blobs, and the result arrives through onDone rather
     * than as a return value.
     */
    void enqueue(Collection<IMediaBlob> blobs,
                 int type,
                 ProcessExportSettingsModel settings,
                 Functions.IAction1<ProcessResult> onDone);

    /**
     * Providers are selected by a string tag, and the same tag scheme is used by getNotifier.
     */
    IOperationQueueProvider getQueueProvider(String tag);

    void cancelOperations(String groupId);

    void cancelOperations(OperationGroup group);

    ITasksNotifier getNotifier(ITasksNotifierContext context, String tag);

    LiveData<List<IModelTaskItem>> getTasks();

    LiveData<OperationsStatus> getLiveStatus();

    LiveData<ActiveOperations> getLiveDeviceOperations();

    boolean resetCache();

    void cancelTaskNotification();

    /**
     * Matches are delivered to onDone instead of being returned, so callers continue their work
     * inside the callback.
     */
    void findProcessingItems(String deviceId, List<String> blobIds, Functions.IAction1<List<ModelProcessingBlob>> onDone);

    void findProcessingGroup(String deviceId, String groupId, Functions.IAction1<ModelProcessingBlobs> onDone);
}
