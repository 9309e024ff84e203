package company.km.syncosmo.android.help_classes.deeplinks;

import company.km.syncosmo.android.ProgramController;
import company.km.syncosmo.android.billing.IPurchasesManager;
import company.km.syncosmo.android.onesignal.IAnalyticsHelper;

import javax.inject.Inject;

/**
 * Reads the deep links the app is opened with; it gets the services it needs at construction.
 */
public class DeepLinkParser {
    @Inject
    IAnalyticsHelper AnalyticsHelper;
    @Inject
    IPurchasesManager PurchasesManager;

    public DeepLinkParser() {
        ProgramController.getServicesComponent().inject(this);
    }
}
