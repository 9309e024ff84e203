/*
 * Shared selection state: marks an item chosen and reports whether it is active.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

public interface IModelPurchaseItemContext {
    void select(IModelPurchaseItem item);
    boolean isActive(IModelPurchaseItem item);
}
