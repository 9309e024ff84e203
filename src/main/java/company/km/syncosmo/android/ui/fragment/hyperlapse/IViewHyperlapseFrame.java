package company.km.syncosmo.android.ui.fragment.hyperlapse;

import company.km.syncosmo.android.ui.list_components.IViewListItem;

/**
 * View of one frame in the hyperlapse frame strip.
 */
public interface IViewHyperlapseFrame extends IViewListItem<IModelHyperlapseFrame> {
}
