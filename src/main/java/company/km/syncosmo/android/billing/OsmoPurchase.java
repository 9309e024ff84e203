package company.km.syncosmo.android.billing;

import com.google.gson.annotations.SerializedName;

/**
 * A licence bought in the companion app, as the JSON it shares. A subscription counts only until
 * its expiration, which the companion app reports; without one it does not count.
 */
public class OsmoPurchase {
    @SerializedName("sku")
    private String _sku;
    @SerializedName("purchase_time")
    private long _purchaseTime;
    @SerializedName("mask")
    private String _mask;
    /**
     * Months of a subscription, -1 or 0 for a one-time purchase.
     */
    @SerializedName("duration")
    private int _durationInMonth;
    @SerializedName("expiration")
    private Long _expiration;

    public OsmoPurchase(String sku, long purchaseTime, String mask, int durationInMonth) {
        _sku = sku;
        _purchaseTime = purchaseTime;
        _mask = mask;
        _durationInMonth = durationInMonth;
    }

    public String getSku() {
        return _sku;
    }

    public long getPurchaseTime() {
        return _purchaseTime;
    }

    public int getDurationInMonth() {
        return _durationInMonth;
    }

    public boolean isSubscription() {
        return _durationInMonth > 0;
    }

    /**
     * UTC milliseconds, null when not reported.
     */
    public Long getExpiration() {
        return _expiration;
    }
}
