/*
 * Per-blob operations that cancel a blob's task and read its preview or thumbnail. The fetch flag
 * is passed through, and results arrive through onDone as a ThumbFile plus a boolean.
 */
package company.km.syncosmo.android.dji_service;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;

public interface ISync4DjiHandler {
    void cancelTask(IMediaBlob blob, boolean onlyAfter);

    void readPreview(IMediaBlob blob, Functions.IAction2<ThumbFile, Boolean> onDone, boolean fetch);

    void readThumbnail(IMediaBlob blob, Functions.IAction2<ThumbFile, Boolean> onDone, boolean fetch);
}
