/*
 * Immutable snapshot of the whole queue: an overall state, the message to show and a
 * current-of-total count.
 */
package company.km.syncosmo.android.dji_service.extensions;

/**
 * The state of all queued operations together, with the message that tells it.
 */
public class OperationsStatus {
    /**
     * The idle status: no tasks, an empty message and zero counts, shared as one instance.
     */
    public static final OperationsStatus EMPTY = new OperationsStatus(EOperationState.NO_TASKS, "", 0, 0);

    private final EOperationState _state;
    private final CharSequence _message;
    private final int _total;
    private final int _current;

    public OperationsStatus(EOperationState state, CharSequence message, int total, int current) {
        _state = state;
        _message = message;
        _total = total;
        _current = current;
    }

    public EOperationState getState() {
        return _state;
    }

    public CharSequence getMessage() {
        return _message;
    }

    public int getTotal() {
        return _total;
    }

    public int getCurrent() {
        return _current;
    }

    /**
     * The queue's overall states; NO_TASKS is the one EMPTY uses.
     */
    public enum EOperationState {
        COMPLETED, FAILED, PROCESSING, WAITING, NO_TASKS
    }
}
