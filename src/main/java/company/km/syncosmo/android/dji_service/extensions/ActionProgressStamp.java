package company.km.syncosmo.android.dji_service.extensions;

import java.util.concurrent.TimeUnit;

/**
 * Progress of one operation: Current of Total units, with the estimated seconds left (ETA, -1
 * when unknown).
 */
public class ActionProgressStamp extends ProgressStamp {
    public final String Id;
    public final long ETA;

    public ActionProgressStamp(long total, long current, String id, long eta) {
        super(total, current, null);
        Id = id;
        ETA = eta;
    }

    /**
     * Bytes per second since the given System.nanoTime stamp.
     */
    public static long rate(long startNanos, long bytes) {
        long millis = Math.max(1, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos));
        return bytes * 1000 / millis;
    }

    /**
     * Whole minutes, rounded up: 61 seconds give 2.
     */
    public static long etaInMinutes(long etaSeconds) {
        return (etaSeconds + 59) / 60;
    }
}
