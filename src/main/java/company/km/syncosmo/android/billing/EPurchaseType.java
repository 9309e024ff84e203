/*
 * Kind of store product asked for: subscription or one-time purchase.
 */
package company.km.syncosmo.android.billing;

public enum EPurchaseType {
    SUBSCRIPTION,
    ONE_TIME
}
