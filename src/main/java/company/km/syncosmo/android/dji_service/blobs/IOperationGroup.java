package company.km.syncosmo.android.dji_service.blobs;

/**
 * A header of the task list that can be folded.
 */
public interface IOperationGroup {
    String getId();

    boolean isExpanded();

    /**
     * Toggles the fold and returns the new state.
     */
    boolean expand();
}
