/*
 * List item view that binds one onboarding device model.
 */
package company.km.syncosmo.android.ui.fragment.device_onboard;

import company.km.syncosmo.android.ui.list_components.IViewListItem;

public interface IViewOnboardDevice extends IViewListItem<IModelOnboardDevice> {
}
