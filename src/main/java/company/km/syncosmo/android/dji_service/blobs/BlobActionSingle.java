/*
 * Base for actions that work on one blob operation. It keeps the operation, routes status,
 * progress and rate reports to it, and gives subclasses the operation's data, its blob and a way
 * to save the entity. Subclasses supply getRemainingSize so that getEta can ask the context for an
 * estimate.
 */
package company.km.syncosmo.android.dji_service.blobs;

import company.km.syncosmo.android.data_access_layer.OperationErrorData;

public abstract class BlobActionSingle extends BlobAbstractAction {

    public static final String STATS_TYPE_VIDEO = "video";
    public static final String STATS_TYPE_IMAGE = "image";
    public static final String STATS_TYPE_HYPERLAPSE = "hyperlapse";
    private final BlobOperation _operation;

    protected BlobActionSingle(BlobOperation operation, int actionType, float progressWeight) {
        super(operation.getOperationContext(), actionType, progressWeight);
        _operation = operation;
    }

    @Override
    protected void status(int code, int actionType, OperationErrorData errorData) {
        getOperation().status(code, actionType, errorData);
    }

    @Override
    final protected void progress(long total, long current) {
        getOperation().progress(total, current);
    }

    @Override
    protected void rate(long rate) {
        getOperation().rate(rate);
    }

    BlobOperation getOperation() {
        return _operation;
    }

    /**
     * Trim settings and other per-operation inputs are read from the operation entity's data
     * object.
     */
    IOperationData getOperationData() {
        return getOperation().getEntity().getDataObject();
    }

    DjiBlob getBlob() {
        return getOperation().getBlob();
    }

    @Override
    final public long getEta() {
        // Only a positive remaining size is passed to the context; zero or the default -1 yields
        // -1.
        var remainingSize = getRemainingSize();
        if (remainingSize > 0) {
            return getOperationsContext().getEta(getOperation(), this, remainingSize);
        }
        return -1;
    }

    void flushOperation() {
        getOperationsContext().updateOperation(getOperation().getEntity());
    }

    /**
     * Wait for specified duration. Methods blocks current thread
     *
     * @param duration Duration to wait in ms
     */
    void waitMinDuration(long duration) {
        // An interrupt ends the wait early and is swallowed.
        try {
            Thread.sleep(duration);
        } catch (Exception ignored) {
        }
    }

    /**
     * Override this method and return remaining size to fetch
     *
     * @return remaining size to fetch
     */
    protected long getRemainingSize() {
        return -1;
    }
}
