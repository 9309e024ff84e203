package company.km.syncosmo.android.dji_service.blobs;

import android.content.Context;

/**
 * The host of a tasks notifier, told when no task is left.
 */
public interface ITasksNotifierContext {
    Context getContext();

    void onTasksFinished();
}
