/*
 * Removes local copies for every operation in the group on the common executor. For each blob it
 * updates or deletes the stored record, deletes the data file if present and reports progress. It
 * then calls onLocalDeleted, which reports success here and which subclasses override to go on
 * with further steps.
 */
package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.data_access_layer.EntityBlob;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.log.LogWriter;

import java.io.File;
import java.util.concurrent.ExecutorService;

public class BlobActionDeleteLocal extends BlobActionMulti {

    BlobActionDeleteLocal(BlobOperationGroup blobs, float weight) {
        this(blobs, TYPE_REMOVE_LOCAL, weight);
    }

    BlobActionDeleteLocal(BlobOperationGroup blobs, int actionType, float weight) {
        super(blobs, actionType, weight);
    }

    @Override
    ExecutorService getExecutor() {
        return COMMON_EXECUTOR;
    }

    @Override
    protected void startAsync() {
        OperationGroup group = getOperation().getGroup();
        int total = group.size();
        // Counting starts at 1 so the first report reads 1/total. A failed entry skips its report
        // without using a number: with 3 entries where the second fails, the reports are 1/3 and
        // then 2/3.
        int current = 1;
        for (BlobOperation entry : group) {
            try {
                DjiBlob blob = entry.getBlob();
                removeLocalState(blob);
                File file = StorageUtil.getDataFile(getContext(), blob.getFileIdentifier());
                if (file.exists()) {
                    file.delete();
                }
                onProgress(total, current++);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        // Reached even when some entries failed, so the action can still end in success.
        onLocalDeleted();
    }

    private void removeLocalState(DjiBlob blob) {
        if (blob != null) {
            // With bit 64 set in FileState the whole record is deleted. Otherwise bit 1 and
            // LocalFlag are cleared and the record is kept.
            if (Functions.anyFlag(blob.getEntity().FileState, 64)) {
                getOperationsContext().deleteBlob(blob);
            } else {
                EntityBlob entity = blob.getEntity();
                entity.FileState &= ~1;
                entity.LocalFlag = 0;
                getOperationsContext().updateBlob(blob);
            }
        }
    }

    protected void onLocalDeleted() {
        onSuccess();
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }
}
