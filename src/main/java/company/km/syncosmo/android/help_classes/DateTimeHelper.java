package company.km.syncosmo.android.help_classes;

import com.instacart.library.truetime.TrueTime;

import java.util.Date;

/**
 * Current time for trial, tier and licence checks.
 */
public final class DateTimeHelper {

    private DateTimeHelper() {
    }

    /**
     * The network-corrected time from TrueTime once it is initialized, else the device clock.
     */
    public static Date getDateWithOffset() {
        return TrueTime.isInitialized() ? TrueTime.now() : new Date();
    }

    /** The device clock in milliseconds since the epoch, UTC. */
    public static long utcNowInMillis() {
        return System.currentTimeMillis();
    }
}
