/*
 * Immutable progress reading whose percentage and completion checks guard against a zero or
 * negative total.
 */
package company.km.syncosmo.android.dji_service.extensions;

/**
 * Current of Total units done, with an optional message to show.
 */
public class ProgressStamp {
    public final long Total;
    public final long Current;
    public final String Message;

    public ProgressStamp(long total, long current, String message) {
        Total = total;
        Current = current;
        Message = message;
    }

    /**
     * 0..100.
     */
    public float percentage() {
        // Capped at 100, and a Total of zero or less gives 0; e.g. 3 of 4 gives 75.
        return Total > 0 ? Math.min(100f, 100f * Current / Total) : 0f;
    }

    public boolean isCompleted() {
        return Total > 0 && Current >= Total;
    }
}
