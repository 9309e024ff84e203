package company.km.syncosmo.android.ui.dialogs;

/**
 * What the Be-a-Pro screen reports when it closes: where it was opened from and why it closed.
 */
public class DialogsUtilsPurchases {
    private DialogsUtilsPurchases() {
    }

    /**
     * Where Be-a-Pro was opened from. Passed as its ordinal in the "Source" argument, so the order
     * must stay.
     */
    public enum ESource {
        MAIN_SCREEN
    }

    /**
     * Why Be-a-Pro closed: the user closed it, or the purchase made the user Pro.
     */
    public enum ELeaveReason {
        CLOSE,
        BOUGHT
    }
}
