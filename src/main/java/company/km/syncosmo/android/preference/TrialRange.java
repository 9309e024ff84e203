package company.km.syncosmo.android.preference;

/**
 * A started trial: its start time (ms since the epoch) and its length (days, or minutes in the
 * test mode that counts trials in minutes).
 */
public class TrialRange {
    private final long _start;
    private final int _duration;

    public TrialRange(long start, int duration) {
        _start = start;
        _duration = duration;
    }

    public long getStart() {
        return _start;
    }

    public int getDuration() {
        return _duration;
    }
}
