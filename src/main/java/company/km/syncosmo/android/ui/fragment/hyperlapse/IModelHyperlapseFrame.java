package company.km.syncosmo.android.ui.fragment.hyperlapse;

import company.km.syncosmo.android.ui.list_components.IModelBase;

/**
 * Model of one frame in the hyperlapse frame strip.
 */
public interface IModelHyperlapseFrame extends IModelBase {
}
