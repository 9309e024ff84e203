/*
 * On construction, records in app preferences that the purchases view was opened and starts the
 * tier observation provided by the base class.
 */
package company.km.syncosmo.android.billing;

import company.km.syncosmo.android.ui.fragment.purchases.IModelPurchaseItemContext;

public class ViewModelBeaPro extends ViewModelBeaProBase implements
        IModelPurchaseItemContext, IViewModelBeAPro
{

    public ViewModelBeaPro() {
        initDefaultPurchases();
    }

    @Override
    protected void onCleared() {

        super.onCleared();
    }

    /* PRIVATE */

    private void initDefaultPurchases() {

        getAppPreferences().savePurchasesWasOpened();

        observeTier();

    }

}
