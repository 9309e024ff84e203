package company.km.syncosmo.android.managment;

/**
 * The parts whose state the app waits for at start.
 */
public enum EModule {
    BILLING,
    CONFIGURATION,
    DJI_DEVICES
}
