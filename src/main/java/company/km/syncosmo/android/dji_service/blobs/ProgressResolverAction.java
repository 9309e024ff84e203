package company.km.syncosmo.android.dji_service.blobs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.dji_service.extensions.ActionProgressStamp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Folds the progress of an operation's actions into one stamp: each action counts by its weight,
 * an action already done counts in full, and the ETA is the sum of the known ETAs of the actions
 * left.
 */
public class ProgressResolverAction<T extends IBlobAction> {
    private static final long SCALE = 10_000;

    private final IOperation _operation;
    private final List<T> _actions;
    private final Map<T, Float> _progress = new HashMap<>();
    private final MutableLiveData<ActionProgressStamp> _liveProgress = new MutableLiveData<>();

    public ProgressResolverAction(IOperation operation, List<T> actions) {
        _operation = operation;
        _actions = actions;
    }

    public LiveData<ActionProgressStamp> getLiveProgress() {
        return _liveProgress;
    }

    private boolean isDone(T action) {
        return (action.getActionType() & _operation.activeActionType()) == 0;
    }

    public synchronized void postValue(T action, ActionProgressStamp stamp) {
        if (action != null && stamp != null) {
            _progress.put(action, stamp.percentage());
        }
        post();
    }

    public synchronized void postEta() {
        post();
    }

    private void post() {
        float weights = 0, progress = 0;
        long eta = -1;
        for (T action : _actions) {
            float weight = action.getProgressEntryWeight();
            weights += weight;
            if (isDone(action)) {
                progress += weight * 100f;
            } else {
                Float value = _progress.get(action);
                progress += weight * (value == null ? 0f : value);
                long actionEta = action.getEta();
                if (actionEta > 0) eta = Math.max(eta, 0) + actionEta;
            }
        }
        long current = weights > 0 ? (long) (progress / weights / 100f * SCALE) : 0;
        _liveProgress.postValue(new ActionProgressStamp(SCALE, current, _operation.getProgressItemId(), eta));
    }
}
