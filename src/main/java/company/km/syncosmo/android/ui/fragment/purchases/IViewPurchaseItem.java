/*
 * List item view type bound to purchase item models.
 */
package company.km.syncosmo.android.ui.fragment.purchases;

import company.km.syncosmo.android.ui.list_components.IViewListItem;

interface IViewPurchaseItem extends IViewListItem<IModelPurchaseItem> {
}
