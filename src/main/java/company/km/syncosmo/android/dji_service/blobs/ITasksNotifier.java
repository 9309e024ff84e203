package company.km.syncosmo.android.dji_service.blobs;

/**
 * Tells the user how the queued operations go while they run.
 */
public interface ITasksNotifier {
    void start();

    void stop();
}
