/*
 * Task-list row for one operation group; it takes its date from the group's first operation and
 * cancels the group through the operations context it was built with.
 */
package company.km.syncosmo.android.ui.list_components.task_items;

import company.km.syncosmo.android.dji_service.IOperationsContext;
import company.km.syncosmo.android.dji_service.blobs.OperationGroup;

/**
 * The row of a request on one blob.
 */
public class ModelTaskSingle implements IModelTaskItem {
    private final IOperationsContext _context;
    private final OperationGroup _group;

    public ModelTaskSingle(IOperationsContext context, OperationGroup group) {
        _context = context;
        _group = group;
    }

    @Override
    public long getCreationDate() {
        return _group.getFirst().getCreationDate();
    }

    @Override
    public boolean contains(OperationGroup group) {
        // Matches by id, so a different OperationGroup object with the same id counts as
        // contained; null never matches.
        return group != null && _group.getId().equals(group.getId());
    }

    public void cancel() {
        _context.cancelOperations(_group);
    }
}
