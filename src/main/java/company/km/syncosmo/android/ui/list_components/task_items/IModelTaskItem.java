package company.km.syncosmo.android.ui.list_components.task_items;

import company.km.syncosmo.android.dji_service.blobs.OperationGroup;

/**
 * A row of the task list.
 */
public interface IModelTaskItem {
    long getCreationDate();

    boolean contains(OperationGroup group);
}
