/*
 * Contract between the Be-a-Pro screen and its view model: the screen observes tier content,
 * assets and purchase items through live data, and calls back to start billing, restore purchases
 * and report how it was closed.
 */
package company.km.syncosmo.android.billing;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import company.km.syncosmo.android.help_classes.OneTimeLiveData;
import company.km.syncosmo.android.help_classes.TimeObserverLiveData;
import company.km.syncosmo.android.model.remote_config.BeAProAssetsConfig;
import company.km.syncosmo.android.ui.dialogs.DialogsUtilsPurchases;
import company.km.syncosmo.android.ui.fragment.purchases.IModelPurchaseItem;
import company.km.syncosmo.android.ui.fragment.purchases.TierContent;

/**
 * What the Be-a-Pro screen asks of its view model.
 */
public interface IViewModelBeAPro {
    TimeObserverLiveData<Boolean> getTimeObserverLiveData();

    LiveData<TierContent> getLiveTierContent();

    LiveData<BeAProAssetsConfig> getLiveAssets();

    LiveData<IModelPurchaseItem> getLiveActivePurchaseItem();

    /**
     * The item bought, once the status turns Pro.
     */
    LiveData<IModelPurchaseItem> getLiveProStatus();

    /**
     * Takes the item to buy explicitly; the overload below has no item, leaving the choice to the
     * implementation.
     */
    void launchBillingFlow(Activity activity, TierContent tierContent, IModelPurchaseItem base);

    void launchBillingFlow(Activity activity, TierContent tierContent);

    /**
     * The restore outcome arrives through the returned live data rather than as a direct result.
     */
    OneTimeLiveData<IPurchasesManager.EPurchaseRestoreState> restorePurchases();

    boolean isStoreUnavailable();

    boolean isAmazonStore();

    void sendCloseBeAPro(DialogsUtilsPurchases.ESource source,
                         DialogsUtilsPurchases.ELeaveReason reason, boolean isMenuClosed);

    void purchaseUpgradedTo(IModelPurchaseItem newPurchaseItem);

    String getSyncDjiUrl();
}
