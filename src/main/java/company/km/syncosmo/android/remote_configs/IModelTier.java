package company.km.syncosmo.android.remote_configs;

import company.km.syncosmo.android.model.remote_config.BeAProAssetsConfig;
import company.km.syncosmo.android.model.remote_config.PurchaseItem;

import java.util.Date;
import java.util.List;

/**
 * The offer tier shown now: its plans, sale and deal texts, and when it ends.
 */
public interface IModelTier extends Iterable<PurchaseItem> {
    String getName();

    /**
     * Product ids (full price and discounted) of the subscription plans.
     */
    List<String> getSubscriptions();

    /**
     * Product ids (full price and discounted) of the one-time plans.
     */
    List<String> getINAPP();

    /**
     * Index of the preselected plan, -1 for none.
     */
    int getActivePurchaseItem();

    BeAProAssetsConfig getAssets();

    int getSaleValue();

    String getSaleValueString();

    int getSaleVisibleFlags();

    /**
     * The end of the tier; far in the future for a tier without end.
     */
    Date getExpirationDate();

    String getRemoteConfigMarker();

    boolean withCountDown();

    boolean withDealText();

    boolean isCustomRegion();

    String getActionTitle();

    String getDealText();

    String getDealTitle();

    String getDealDescription();
}
