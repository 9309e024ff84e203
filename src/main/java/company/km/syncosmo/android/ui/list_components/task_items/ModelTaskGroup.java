package company.km.syncosmo.android.ui.list_components.task_items;

import company.km.syncosmo.android.dji_service.IOperationsContext;
import company.km.syncosmo.android.dji_service.blobs.OperationGroup;

/**
 * The row of a request on several blobs, or one with several steps to show (share, hyperlapse).
 */
public class ModelTaskGroup extends ModelTaskSingle {

    public ModelTaskGroup(IOperationsContext context, OperationGroup group) {
        super(context, group);
    }
}
