package company.km.syncosmo.android.dji_service.blobs;

/**
 * The operation queues by storage id (a device id, or the local queue), for the loops that own a
 * channel and start operations when it is free.
 */
public interface IOperationQueueProvider {
    /**
     * True while the queue has an operation to run.
     */
    boolean hasOperation(String id);

    boolean isActive(String id);

    /**
     * Starts the next operation; true when one started.
     */
    boolean tryCapture(String id);

    /**
     * Pauses the running operation so that the channel can serve other work; true when nothing
     * runs any more.
     */
    boolean tryRelease(String id);
}
