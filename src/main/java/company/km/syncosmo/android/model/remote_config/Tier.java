/*
 * Describes one offer tier read by Gson from JSON: promotion timing and ids, string-keyed text
 * maps for deals and push messages, colour strings and sale values, an asset config and the list
 * of PurchaseItem entries offered. Every member is a getter over a deserialized field. The only
 * derived value is isPerformOnce, which reads the perform_once code as a boolean.
 */
package company.km.syncosmo.android.model.remote_config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Tier {
    @SerializedName("name")
    private String _name;
    @SerializedName("promo_start")
    private Date _promoStart;
    @SerializedName("promo_end")
    private Date _promoEnd;
    @SerializedName("promo_name")
    private String _promoName;
    @SerializedName("promo_ids")
    private List<String> _promoIds;
    /**
     * The text maps are returned without copies and are null when their keys are absent, so code
     * that reads a key from one needs a null check first.
     */
    @SerializedName("promo_push_text")
    private Map<String, String> _promoPushText;
    @SerializedName("promo_push_title")
    private Map<String, String> _promoPushTitle;
    /**
     * Stored as an int code and exposed two ways: getPerformOnce returns the raw value, and
     * isPerformOnce is true only for exactly 1, so a value of 2 reads as false.
     */
    @SerializedName("perform_once")
    private int _performOnce;
    @SerializedName("duration_mins")
    private int _durationMinutes;
    @SerializedName("vis_duration_mins")
    private int _visibleDurationMinutes;
    @SerializedName("deal_text")
    private Map<String, String> _dealText;
    @SerializedName("deal_title")
    private Map<String, String> _dealTitle;
    @SerializedName("deal_desc")
    private Map<String, String> _dealDescription;
    @SerializedName("sale_color")
    private String _saleColor;
    @SerializedName("deal_text_color")
    private String _dealTextColor;
    @SerializedName("sale_value")
    private int _saleValue;
    @SerializedName("sale_visible_flags")
    private int _saleVisibleFlags;
    @SerializedName("bepro_assets")
    private BeAProAssetsConfig _assetsConfig;
    /**
     * getItems returns this list itself, which is null when the JSON has no items key. Each
     * entry's missing type falls back to subscription inside PurchaseItem.isType.
     */
    @SerializedName("items")
    private ArrayList<PurchaseItem> _items;
    /**
     * Boxed, so a missing items_preselected key stays null instead of becoming 0, which would look
     * like a real value.
     */
    @SerializedName("items_preselected")
    private Integer _preselectedItem;
    @SerializedName("cta_text")
    private Map<String, String> _continueText;
    @SerializedName("referral")
    private int _referral;

    public String getName() {
        return _name;
    }

    public Map<String, String> getDealText() {
        return _dealText;
    }

    public int getDurationMinutes() {
        return _durationMinutes;
    }

    public boolean isPerformOnce() {
        return _performOnce == 1;
    }

    public int getPerformOnce() {
        return _performOnce;
    }

    public int getVisibleDurationMinutes() {
        return _visibleDurationMinutes;
    }

    public Map<String, String> getPromoPushText() {
        return _promoPushText;
    }

    public Map<String, String> getPromoPushTitle() {
        return _promoPushTitle;
    }

    public String getPromoName() {
        return _promoName;
    }

    public List<String> getPromoIds() {
        return _promoIds;
    }

    public Date getPromoStart() {
        return _promoStart;
    }

    public Date getPromoEnd() {
        return _promoEnd;
    }

    public String getSaleColor() {
        return _saleColor;
    }

    public String getDealTextColor() {
        return _dealTextColor;
    }

    public int getSaleValue() {
        return _saleValue;
    }

    public int getSaleVisibleFlags() {
        return _saleVisibleFlags;
    }

    public BeAProAssetsConfig getAssetsConfig() {
        return _assetsConfig;
    }

    public Map<String, String> getDealTitle() {
        return _dealTitle;
    }

    public Map<String, String> getDealDescription() {
        return _dealDescription;
    }

    public Integer getPreselectedItem() {
        return _preselectedItem;
    }

    public Map<String, String> getContinueText() {
        return _continueText;
    }

    public ArrayList<PurchaseItem> getItems() {
        return _items;
    }

    public int getReferral() {
        return _referral;
    }
}
