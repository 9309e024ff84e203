/*
 * Header row for one storage in the task list, dated by the storage's last-modified time.
 */
package company.km.syncosmo.android.ui.list_components.task_items;

import company.km.syncosmo.android.dji_service.blobs.BlobStorage;
import company.km.syncosmo.android.dji_service.blobs.OperationGroup;

/**
 * The header row of one storage's tasks.
 */
public class ModelTaskStorage implements IModelTaskItem {
    private final BlobStorage _storage;

    public ModelTaskStorage(BlobStorage storage) {
        _storage = storage;
    }

    @Override
    public long getCreationDate() {
        return _storage.getLastModifiedDate();
    }

    @Override
    public boolean contains(OperationGroup group) {
        // A header holds no operation group, so it matches none, null included.
        return false;
    }
}
