/*
 * Narrow operations API that cancels operations by group object or group id, and fetches a blob's
 * thumbnail with the ThumbFile handed to a callback.
 */
package company.km.syncosmo.android.dji_service;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.OperationGroup;
import company.km.syncosmo.android.dji_service.extensions.ThumbFile;

public interface IOperationsContext {

    void cancelOperations(OperationGroup group);

    void cancelOperations(String groupId);

    void fetchThumbnail(IMediaBlob blob, Functions.IAction1<ThumbFile> onDone);
}
