package company.km.syncosmo.android.help_classes;

/**
 * When the free trial is offered, as the remote config sets it (its int value is the ordinal).
 * BY_INVOKE: only when the user opens it. BY_DEVICE: the trial dialog shows by itself once a
 * camera is known. FORCED: the dialog shows by itself, camera or not.
 */
public enum ETrialMode {
    BY_INVOKE,
    BY_DEVICE,
    FORCED
}
