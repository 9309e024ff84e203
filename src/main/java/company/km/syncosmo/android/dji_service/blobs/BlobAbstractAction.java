/*
 * Base for asynchronous blob actions, run as a small state machine in an AtomicInteger. tryStart
 * moves NONE to WAIT_TO_START and submits work to the subclass's executor. There onStart moves it
 * to IN_PROGRESS and reports status 100, then startAsync runs. tryStop moves IN_PROGRESS to
 * WAIT_TO_STOP and calls stopAsync. The subclass ends the action through onSuccess (status 200),
 * onFailure (status 400) or onStop (back to NONE). A nanoTime activity stamp, refreshed on start
 * and on progress, lets tryStart and tryStop treat more than 20 s of silence as a stall and stop
 * the action.
 */
package company.km.syncosmo.android.dji_service.blobs;

import androidx.annotation.IntDef;

import company.km.syncosmo.android.ISync4DjiContext;
import company.km.syncosmo.android.data_access_layer.OperationErrorData;
import company.km.syncosmo.android.log.LogWriter;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BlobAbstractAction implements IBlobAction {
    private static final float DEFAULT_WEIGHT = 1;
    protected static final long NONE_ETA = -1;

    /**
     * One thread for every action that returns it, so those actions run one at a time, in the
     * order they were submitted.
     */
    static final ExecutorService COMMON_EXECUTOR = Executors.newSingleThreadExecutor();
    static final ExecutorService EXPORT_EXECUTOR = Executors.newFixedThreadPool(2);

    private static final long NONE_ACTIVITY = -1;
    private static final int STATE_NONE = 0;
    private static final int STATE_WAIT_TO_START = 1;//start requested but action not started yet
    private static final int STATE_IN_PROGRESS = 2;//running action
    private static final int STATE_WAIT_TO_STOP = 3;//stop requested but action not stopped yet
    private static final int STATE_COMPLETED = 4;
    private static final int STATE_FAILED = 5;
    private static final int DEFAULT_TIMEOUT = 20_000; // 20 seconds without activity

    private final int _actionType;
    private final IBlobOperationContext _operationContext;
    private AtomicInteger _actionState;
    /**
     * -1 means no activity is being tracked; isTimeout ignores any value of 0 or less.
     */
    private AtomicLong _activityStamp = new AtomicLong(NONE_ACTIVITY);
    /**
     * Stays 0 until the first tryStart succeeds; tryStop reads 0 as "never started".
     */
    private long _startTime;
    private float _weight;

    BlobAbstractAction(IBlobOperationContext context, @DefAction int actionType, float weight) {
        this._actionType = actionType;
        this._operationContext = context;
        this._actionState = new AtomicInteger(STATE_NONE);
        this._weight = weight;
    }

    @Override
    public final boolean tryStart() {
        // Succeeds only from NONE. A second call while the action is active, completed or failed
        // returns false and starts nothing.
        boolean result = _actionState.compareAndSet(STATE_NONE, STATE_WAIT_TO_START);
        if (result) {
            _startTime = System.nanoTime();
            try {
                start();
            } catch (Exception e) {
                // If submitting to the executor throws, the state goes back to NONE so a later
                // tryStart can try again.
                onStop();
                LogWriter.e(e);
            }
        } else if (isTimeout()) {
            tryStop(false);
        }
        return result;
    }

    private void start() {
        getExecutor().execute(() -> {
            try {
                // onStart runs before startAsync so the state is IN_PROGRESS and the stamp is set
                // before any work; an exception from either turns into a 400 failure.
                onStart();
                startAsync();
            } catch (Exception e) {
                LogWriter.e(e);
                onFailure();
            }
        });
    }

    @Override
    public final boolean tryStop(boolean force) {
        if (_startTime == 0) {
            return true;
        }
        if (!isCancelable()) {
            return false;
        }
        // Here stopAsync runs on the calling thread and gets the caller's force flag; the timeout
        // branch below runs it on the executor with force false.
        boolean result = _actionState.compareAndSet(STATE_IN_PROGRESS, STATE_WAIT_TO_STOP);
        if (result) {
            stopAsync(force);
        } else if (isTimeout()) {
            stop();
            return true;
        } else if (!isActive()) {
            return true;
        }
        return result;
    }

    private void stop() {
        getExecutor().execute(() -> {
            try {
                stopAsync(false);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    private synchronized void onStart() {
        // Moves the state only if no stop or reset came first, but status 100 is reported in
        // either case.
        if (_actionState.compareAndSet(STATE_WAIT_TO_START, STATE_IN_PROGRESS)) {
            updateActivityStamp();
        }
        status(100, getActionType(), null);
    }

    final synchronized void onStop() {
        updateActivityStamp(NONE_ACTIVITY);
        _actionState.set(STATE_NONE);
    }

    private boolean isTimeout() {
        if (!isTimeoutSupport()) return false;
        long state = _activityStamp.get();
        if (state <= 0) return false;
        // A stamp set 25 s ago gives 25000 ms, which is more than 20000, so the action counts as
        // timed out.
        long period = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - state);
        return period > getTimeout();
    }

    @DefAction
    @Override
    public int getActionType() {
        return _actionType;
    }

    final void onProgress(long total, long current) {
        // Progress that arrives after completion is dropped and does not refresh the stamp.
        if (_actionState.get() != STATE_COMPLETED) {
            updateActivityStamp();
            progress(total, current);
        }
    }

    final void onRate(long rate) {
        rate(rate);
    }

    private void updateActivityStamp() {
        updateActivityStamp(System.nanoTime());
    }

    private void updateActivityStamp(long stamp) {
        // When timeouts are off, the stamp stays -1, so isTimeout also stays false by this route.
        if (isTimeoutSupport()) {
            _activityStamp.set(stamp);
        }
    }

    final void onSuccess() {
        // The state is set before status 200 is reported, so a listener called from status()
        // already sees COMPLETED.
        this._actionState.set(STATE_COMPLETED);
        status(200, getActionType(), null);
    }

    final void onFailure(OperationErrorData error) {
        // Here status 400 is reported before the state becomes FAILED. Clearing the stamp stops
        // later timeout checks on this action.
        status(400, getActionType(), error);
        _actionState.set(STATE_FAILED);
        updateActivityStamp(NONE_ACTIVITY);
    }

    void onFailure() {
        onFailure(null);
    }

    @Override
    public boolean isActive() {
        int state = _actionState.get();
        return state == STATE_WAIT_TO_START || state == STATE_IN_PROGRESS || state == STATE_WAIT_TO_STOP;
    }

    /**
     * Default does nothing, so a stop request leaves the state at WAIT_TO_STOP until the subclass
     * reports an outcome or calls onStop.
     */
    protected void stopAsync(boolean force) {
    }

    protected abstract void startAsync() throws IOException, InterruptedException;

    protected abstract void progress(long total, long current);

    protected abstract void rate(long rate);

    protected abstract void status(int code, int actionType, OperationErrorData error);

    protected boolean isCancelable() {
        return true;
    }

    protected boolean isTimeoutSupport() {
        return true;
    }

    public IBlobOperationContext getOperationsContext() {
        return _operationContext;
    }

    public ISync4DjiContext getContext() {
        return getOperationsContext().getContext();
    }

    @Override
    public float getProgressEntryWeight() {
        return _weight;
    }

    private long getTimeout() {
        return DEFAULT_TIMEOUT;
    }

    @Override
    public long getEta() {
        return NONE_ETA;
    }

    abstract ExecutorService getExecutor();

    @Override
    public String getStatsIdentifier() {
        return null;
    }

    public static final int TYPE_NONE = 0;

    /**
     * Each basic type is one bit, so types can be OR-ed together and tested with a flag check.
     */
    public static final int TYPE_DOWNLOAD = 1;
    public static final int TYPE_REMOVE_LOCAL = 1 << 1;
    public static final int TYPE_REMOVE_REMOTE = 1 << 2;
    /**
     * 4 | 1 = 5: remote removal plus download. TYPE_TASKS_REMOVE is 4 | 2 = 6: remote plus local
     * removal.
     */
    public static final int TYPE_TASKS_REMOTE = (1 << 2) | TYPE_DOWNLOAD;
    public static final int TYPE_TASKS_REMOVE = (1 << 2) | TYPE_REMOVE_LOCAL;
    public static final int TYPE_SHARE = 1 << 4;
    public static final int TYPE_SHARE_IN_LIBRARY = 1 << 5;//One of the share operation
    public static final int TYPE_PARTIAL_DOWNLOAD = 1 << 6;
    /**
     * 16 | 32 = 48.
     */
    public static final int TYPE_TASKS_SHARE = TYPE_SHARE | TYPE_SHARE_IN_LIBRARY;

    public static final int TYPE_EXPORT = 1 << 3;// export blob entry
    public static final int TYPE_TIME_LAPSE = 1 << 7;// time lapse generation
    public static final int TYPE_PANO = 1 << 8;// panorama generation

    /**
     * flag = true lets lint accept OR-ed combinations of these values; SOURCE retention keeps the
     * annotation out of the compiled class.
     */
    @IntDef(flag = true, value = {
            TYPE_NONE,
            TYPE_DOWNLOAD,
            TYPE_EXPORT,
            TYPE_REMOVE_LOCAL,
            TYPE_REMOVE_REMOTE,
            TYPE_TASKS_REMOTE,
            TYPE_TASKS_REMOVE,
            TYPE_SHARE,
            TYPE_SHARE_IN_LIBRARY,
            TYPE_TIME_LAPSE,
            TYPE_PANO,
            TYPE_TASKS_SHARE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DefAction {
    }
}
