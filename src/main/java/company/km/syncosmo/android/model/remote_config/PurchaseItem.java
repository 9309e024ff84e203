/*
 * Describes one purchasable product as Gson reads it from JSON: product ids, string-keyed text
 * maps, display flags and a type code. isType resolves that code against PurchaseItemType and
 * treats an item with no type as a subscription.
 */
package company.km.syncosmo.android.model.remote_config;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PurchaseItem {
    @SerializedName("prod_id")
    private String _productId;
    @SerializedName("prod_id_disc")
    private String _productDiscountId;
    @SerializedName("title")
    private Map<String, String> _title;
    @SerializedName("cta_subtitle")
    private Map<String, String> _actionSubtitle;
    @SerializedName("show_osmo_row")
    private int _showOsmoRow;
    /**
     * The boxed Integer fields stay null when their key is missing, so an absent value can be told
     * from an explicit 0. The plain int fields fall back to 0.
     */
    @SerializedName("hide_yearly_upgrade")
    private Integer _hideYearlyUpgrade;
    @SerializedName("hide_monthly_info")
    private Integer _hideMonthlyInfo;
    @SerializedName("type")
    private Integer _type;
    @SerializedName("subsc_period")
    private int _subscriptionPeriod;
    @SerializedName("upgrade_index")
    private Integer _upgradeIndex;

    public Integer getType() {
        return _type;
    }

    public int getSubscriptionPeriod() {
        return _subscriptionPeriod;
    }

    public String getProductId() {
        return _productId;
    }

    public String getProductDiscountId() {
        return _productDiscountId;
    }

    public Map<String, String> getTitle() {
        return _title;
    }

    public Map<String, String> getActionSubtitle() {
        return _actionSubtitle;
    }

    public int getShowOsmoRow() {
        return _showOsmoRow;
    }

    public Integer getHideYearlyUpgrade() {
        return _hideYearlyUpgrade;
    }

    public Integer getHideMonthlyInfo() {
        return _hideMonthlyInfo;
    }

    public Integer getUpgradeIndex() {
        return _upgradeIndex;
    }

    /**
     * A null type matches only SUBSCRIPTION; otherwise the stored code is unboxed and compared.
     * For example, with no type isType(0) is true and isType(1) is false, while type 1 makes
     * isType(1) true.
     */
    public boolean isType(@PurchaseItemType int purchaseItemType) {
        Integer type = getType();
        return (type == null && purchaseItemType == PurchaseItemType.SUBSCRIPTION) || (type != null && purchaseItemType == type);
    }
}
