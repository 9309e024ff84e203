package company.km.syncosmo.android.ui.fragment.hyperlapse;

import company.km.syncosmo.android.ui.list_components.IModelBase;

/**
 * Model of one option in the hyperlapse options bar.
 */
public interface IModelOptionBase extends IModelBase {
}
