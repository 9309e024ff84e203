package company.km.syncosmo.android.help_classes;

import android.os.SystemClock;

import androidx.lifecycle.LiveData;

/**
 * A LiveData that measures how long it has had active observers, e.g. how long a screen that
 * observes it was shown. It carries no values of its own.
 */
public class TimeObserverLiveData<T> extends LiveData<T> {

    private long _activeMillis;
    private long _activeSince = -1;

    @Override
    protected synchronized void onActive() {
        _activeSince = SystemClock.elapsedRealtime();
    }

    @Override
    protected synchronized void onInactive() {
        if (_activeSince >= 0) {
            _activeMillis += SystemClock.elapsedRealtime() - _activeSince;
            _activeSince = -1;
        }
    }

    /** The whole seconds of active time so far, the running stretch included. */
    public synchronized long getTimeInSeconds() {
        long total = _activeMillis;
        if (_activeSince >= 0) {
            total += SystemClock.elapsedRealtime() - _activeSince;
        }
        return total / 1000;
    }
}
