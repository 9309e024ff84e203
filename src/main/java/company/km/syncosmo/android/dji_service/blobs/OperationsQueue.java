package company.km.syncosmo.android.dji_service.blobs;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Operations run one at a time, in the order they were added. Finished or canceled operations
 * leave from the head. While suspended, nothing new starts.
 */
public class OperationsQueue {
    private final LinkedList<IOperation> _items = new LinkedList<>();
    private int _suspended;

    public synchronized void addLast(IOperation operation) {
        _items.addLast(operation);
    }

    /**
     * Nests: each suspend needs its own resume.
     */
    public synchronized void suspend() {
        _suspended++;
    }

    public synchronized void resume() {
        if (_suspended > 0) _suspended--;
    }

    public synchronized boolean isSuspended() {
        return _suspended > 0;
    }

    /**
     * The operation at the head that is not yet finished, or null.
     */
    public synchronized IOperation peek() {
        while (!_items.isEmpty()) {
            IOperation head = _items.getFirst();
            if (!head.isCompleted() && !head.isCanceled()) {
                return head;
            }
            _items.removeFirst();
        }
        return null;
    }

    /**
     * True while an operation waits to run and the queue is not suspended, or one runs.
     */
    public synchronized boolean hasOperation() {
        return (!isSuspended() && peek() != null) || isActive();
    }

    public synchronized boolean isActive() {
        IOperation head = peek();
        return head != null && head.isActive();
    }

    /**
     * Starts (or goes on with) the head operation.
     */
    public synchronized boolean tryStart() {
        IOperation head = isSuspended() ? null : peek();
        return head != null && head.tryStart();
    }

    /**
     * Asks the running operation to pause; true when none runs.
     */
    public synchronized boolean tryStop() {
        IOperation head = peek();
        return head == null || !head.isActive() || head.tryStop();
    }

    /**
     * Takes the operation out of the queue; the caller cancels it.
     */
    public synchronized void cancel(BlobOperation operation) {
        _items.remove(operation);
    }

    /**
     * Cancels and removes every operation but the head, which may be running, and returns them.
     */
    public synchronized List<IOperation> cancelAll() {
        List<IOperation> result = new ArrayList<>();
        IOperation head = peek();
        for (IOperation operation : new ArrayList<>(_items)) {
            if (operation != head) {
                operation.tryCancel();
                _items.remove(operation);
                result.add(operation);
            }
        }
        return result;
    }
}
