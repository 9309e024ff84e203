package company.km.syncosmo.android.help_classes;

/**
 * Whether a manager is fetching fresh data or holds the latest it could get.
 */
public enum EManagerState {
    UPDATING,
    ACTUAL
}
