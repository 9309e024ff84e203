package company.km.syncosmo.android.ui.fragment.hyperlapse;

import company.km.syncosmo.android.ui.list_components.IViewListItem;

/**
 * View of one option in the hyperlapse options bar.
 */
public interface IViewOptionBase extends IViewListItem<IModelOptionBase> {
}
