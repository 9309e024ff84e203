package company.km.syncosmo.android.billing;

/**
 * The screen a restore was asked from, for analytics.
 */
public enum ERestorePurchasesSource {
    BE_A_RRO_SCREEN
}
