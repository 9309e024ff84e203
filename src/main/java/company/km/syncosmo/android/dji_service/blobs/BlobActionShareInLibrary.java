/*
 * Copies the operation's exported file into the shared Movies folder for videos, or the Pictures
 * folder for other blobs, under a fixed subfolder and one subfolder per share date, then asks the
 * media scanner to index the copy. Copy progress is forwarded as it runs. Success is reported only
 * from the scanner callback, so the action completes after indexing rather than right after the
 * copy.
 */
package company.km.syncosmo.android.dji_service.blobs;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import company.km.syncosmo.android.dji_service.storage.StorageUtil;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.log.LogWriter;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import org.apache.commons.io.FileUtils;

public class BlobActionShareInLibrary extends BlobActionSingle {
    BlobActionShareInLibrary(BlobOperation operation, float weight) {
        super(operation, TYPE_SHARE_IN_LIBRARY, weight);
    }

    @Override
    ExecutorService getExecutor() {
        return COMMON_EXECUTOR;
    }

    @Override
    protected void startAsync() {
        var resolvedFile = StorageUtil.getExportFile(getContext(), getOperation());
        // A missing export file ends the action as failed before any folder is created.
        if (!resolvedFile.exists()) {
            onFailure();
            return;
        }

        var dateDir = StringHelper.shareDateLabel(new Date());
        var publicDirectory = Environment.getExternalStoragePublicDirectory(getBlob().isVideo() ?
                Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        var baseFolder = new File(publicDirectory, "Sync for DJI");
        var destFolder = new File(baseFolder, dateDir);
        var fileName = resolvedFile.getName();
        try {
            // A failed mkdir is only logged; the copy below then fails and the outer catch reports
            // failure.
            if (!destFolder.exists()) {
                try {
                    FileUtils.forceMkdir(destFolder);
                } catch (Exception ignored) {
                    LogWriter.e(ignored, "Failed create dir when share to lib");
                }
            }
            var destFile = new File(destFolder, fileName);
            // An earlier copy with the same name is replaced.
            if (destFile.exists()) {
                destFile.delete();
            }
            StorageUtil.copyFile(resolvedFile, destFile, this::onProgress);
            try {
                // The copy takes the blob's creation time as its modified time; if that fails, the
                // share still goes on.
                destFile.setLastModified(getBlob().getCreationDate());
            } catch (Exception ex) {
                LogWriter.e(ex); // ignored
            }
            onProgress(100, 100);
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(getContext().getApplicationContext(),
                    new String[]{destFile.toString()},
                    null,
                    (path, uri) -> {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                        onSuccess();
                    });
        } catch (Exception ex) {
            onFailure();
        }
    }
}
