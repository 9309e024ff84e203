package company.km.syncosmo.android.billing;

/**
 * One snapshot of the Pro status, posted by IPurchasesManager.
 */
public interface IPurchaseStatus {
    /**
     * An active purchase, a shared licence of the companion app or the forced-Pro date. A trial
     * is not Pro.
     */
    boolean isPro();

    /**
     * A trial with days left.
     */
    boolean isTrial();

    /**
     * A trial was started and has no days left.
     */
    boolean isTrialExpired();

    boolean isAmazonMarket();

    boolean withStoragePermissions();

    int getAnalyticsAllTime();

    int getAnalyticsCurrent();

    /**
     * Days (or minutes in the trial test mode) of the trial left, null when no trial was started.
     */
    Integer getAnalyticsTrialDays();
}
