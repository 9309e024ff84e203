package company.km.syncosmo.android.dji_service.blobs;

/**
 * One step of a blob operation; its weight is its share of the operation's progress.
 */
public interface IBlobAction{

    boolean isActive();
    boolean tryStart();
    boolean tryStop(boolean isCanceled);
    float getProgressEntryWeight();
    String getStatsIdentifier();
    /**
     * @return Estimated time to end of the action
     */
    long getEta();
    int getActionType();
}
