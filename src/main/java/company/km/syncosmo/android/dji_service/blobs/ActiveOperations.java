/*
 * Builds a summary over a set of blob operations. add() sums each operation's positive ETA and,
 * for operations with the download flag, records the operation's status code by blob id.
 * Hyperlapse entries are recorded under their parent's id. getDownloadStatus then maps a blob's
 * recorded code to an EProcessingStatus, with local blobs always reported as downloaded.
 */
package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.extensions.ActionProgressStamp;

import java.util.HashMap;
import java.util.Map;

public class ActiveOperations {
    /**
     * Shared instance with no items: getDownloadStatus on it yields DOWNLOADED for local blobs and
     * NONE otherwise.
     */
    public static final ActiveOperations EMPTY = new ActiveOperations();

    private final Map<String, Integer> _items;
    private long _eta;

    public ActiveOperations() {
        _items = new HashMap<>();
    }

    public long getEta() {
        return _eta;
    }

    public void add(BlobOperation operation) {
        ActionProgressStamp progress = operation.getLiveProgress().getValue();
        // Only positive ETAs are added, so an operation reporting -1 or 0 leaves the sum
        // unchanged.
        if (progress != null && progress.ETA > 0) {
            _eta += progress.ETA;
        }
        DjiBlob blob = operation.getBlob();
        // Every child of a hyperlapse writes to the same parent key, so the last child's code
        // wins. For children added with 200, then 100, then 200, the parent ends at 100.
        if (blob.isHyperLapseEntry()) {
            operation.getGroup();
            if (withDownload(operation.getActionType())) {
                Integer code = _items.get(blob.getParentId());
                // an in-progress parent keeps its status
                if (code != null && code.intValue() == 100) {
                    return;
                }
                _items.put(blob.getParentId(), operation.getStatus());
            }
        } else if (withDownload(operation.getActionType())) {
            _items.put(blob.getId(), operation.getStatus());
        }
    }

    private boolean withDownload(int actionType) {
        // Tests for the download bit, so combined types such as TYPE_TASKS_REMOTE (value 5) also
        // count.
        return Functions.anyFlag(actionType, BlobAbstractAction.TYPE_DOWNLOAD);
    }

    public EProcessingStatus getDownloadStatus(IMediaBlob blob) {
        if (blob.isLocal()) {
            return EProcessingStatus.DOWNLOADED;
        }
        Integer code = _items.get(blob.getId());
        if (code != null) {
            // 200 and 400 both end as NONE (400 falls through to the final return), 100 as
            // DOWNLOADING, and any other code as WAITING.
            switch (code.intValue()) {
                case 200:
                    return EProcessingStatus.NONE;
                case 400:
                    break;
                case 100:
                    return EProcessingStatus.DOWNLOADING;
                default:
                    return EProcessingStatus.WAITING;
            }
        }
        return EProcessingStatus.NONE;
    }

    public enum EProcessingStatus {NONE, WAITING, DOWNLOADING, DOWNLOADED, SHARED}
}
