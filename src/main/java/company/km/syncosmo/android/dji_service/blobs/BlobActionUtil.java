/*
 * Static helpers for blob actions. One hands out distinct creation timestamps for a blob's
 * children by bumping a counter kept in the blob's data. The others scale action progress by a
 * weight, compute a hyperlapse length, and decide whether an action mask needs the remote device.
 */
package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.data_access_layer.Sync4DjiRepository;
import company.km.syncosmo.android.dji_module.helpers.Functions;

public class BlobActionUtil {

    /**
     * Returns the blob's creation date plus the new child count, so successive calls on one blob
     * yield creationDate+1, +2, and so on. A null CreatedChildren gives 1 and a stored 3 gives 4.
     * The bumped counter is saved through the repository before returning; without that save,
     * later calls would hand out the same timestamp again. Missing Data is created on the fly.
     */
    public static long nextCreationDate(Sync4DjiRepository repository, DjiBlob blob) {
        BlobData data = blob.getEntity().Data;
        if (data == null) {
            data = new BlobData();
            blob.getEntity().Data = data;
        }

        Integer createdChildren = data.CreatedChildren;

        Integer result = createdChildren != null ? 1 + createdChildren : 1;

        long dateResult = blob.getCreationDate() + result;
        data.CreatedChildren = result;
        repository.updateBlob(blob.getEntity());

        return dateResult;
    }

    public static long scaleProgress(long mainProgress, long actionProgress, int weight) {
        return scaleProgress(0, mainProgress, actionProgress, weight);
    }

    public static long scaleProgress(long currentProgress, long mainProgress, long actionProgress, int weight) {

        // Adds weight times the fraction actionProgress/mainProgress, truncated toward zero: 50 of
        // 200 with weight 40 adds 10. With mainProgress 0 the division gives infinity or NaN,
        // which the long cast turns into Long.MAX_VALUE or 0.
        long increment = (long) (( (double) actionProgress / mainProgress) * weight);

        return currentProgress + increment;
    }

    public static int getHyperlapseDurationInSeconds(int duration, int captureIntervalInSeconds, boolean stabilize) {
        // Integer division drops the remainder: 125 at interval 10 gives 12, then 24 when
        // stabilizing. An interval of 0 throws ArithmeticException.
        int seconds = duration/captureIntervalInSeconds;

        if (stabilize) {
            seconds *= 2;
        }

        return seconds;
    }

    public static boolean hasRemoteAction(int action, IMediaBlob blob) {
        // actions that always need the remote device
        boolean hasRemoteAction = Functions.anyFlag(action, 5);

        if (hasRemoteAction) {
            return true;
        }

        // Flag 64 alone counts as remote only when a parent exists and is not local; a null parent
        // keeps the result false.
        if (Functions.anyFlag(action, 64)) {
            // remote only when the original is not available locally
            IMediaBlob original = blob.getParent();

            hasRemoteAction = original != null && !original.isLocal();
        }

        return hasRemoteAction;
    }
}
