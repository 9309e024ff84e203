/*
 * An Android Service that keeps the process in the started state while queued operations run. In
 * onCreate it injects its fields, then asks the injected Sync4Dji's operations manager for a
 * notifier and starts it; the notifier shows progress in a notification. When the notifier reports
 * onTasksFinished, the service stops itself, and onDestroy stops the notifier.
 */
package company.km.syncosmo.android.dji_service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.dji_service.blobs.ITasksNotifier;
import company.km.syncosmo.android.dji_service.blobs.ITasksNotifierContext;
import company.km.syncosmo.android.help_classes.notifications.NotificationService;
import company.km.syncosmo.android.log.LogWriter;

import javax.inject.Inject;

/**
 * Keeps the app running while queued operations run, telling their progress in a notification,
 * and stops when none is left.
 */
public class Sync4DjiOperationService extends Service implements ITasksNotifierContext {
    /**
     * Passed to getNotifier along with this service as its context.
     */
    private static final String TAG = "Sync4DjiOperationService";

    @Inject
    NotificationService _notificationManager;

    @Inject
    Sync4Dji SyncDji;

    private ITasksNotifier _notifier;

    /**
     * Refused while the app is in the background (Android 8+); the operations run all the same.
     */
    public static void start(Context context) {
        try {
            // On Android 8 and later, startService throws IllegalStateException while the app is
            // in the background; it is logged, and the queued operations run without the service.
            context.startService(new Intent(context, Sync4DjiOperationService.class));
        } catch (IllegalStateException e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first, because the next line reads SyncDji.
        ProgramController.getServicesComponent().inject(this);
        _notifier = SyncDji.getOperationsManager().getNotifier(this, TAG);
        _notifier.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The null check covers an onCreate that failed before the notifier was assigned.
        if (_notifier != null) _notifier.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onTasksFinished() {
        stopSelf();
    }
}
