package company.km.syncosmo.android.dji_service.view_models;

import androidx.lifecycle.ViewModel;

import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;

import javax.inject.Inject;

/**
 * View model of the hyperlapse editor. The services component injects the Pro status and the
 * analytics it reports to.
 */
public class ViewModelHyperlapse extends ViewModel {
    @Inject IPurchasesManager PurchasesManager;
    @Inject IAnalyticsHelper AnalyticsHelper;
}
