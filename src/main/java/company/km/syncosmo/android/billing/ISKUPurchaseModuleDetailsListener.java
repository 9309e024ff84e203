package company.km.syncosmo.android.billing;

import java.util.List;

public interface ISKUPurchaseModuleDetailsListener {
    /**
     * @param details the details found, null when the store answered with an error
     */
    void onReceive(List<ISKUDetailsModel> details);
}
