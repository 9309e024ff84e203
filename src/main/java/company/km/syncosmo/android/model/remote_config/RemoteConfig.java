/*
 * Top-level remote configuration that Gson builds from JSON, gathering order lists, a map of Offer
 * tiers keyed by name, special-offer data, markers, region and promo id lists, and the nested
 * Referrals, Tutorial, MenuAdvertisement and BeAProAssetsConfig sections. Most members simply
 * store and return fields. getTiers is the exception: on first access it writes each map key into
 * its Offer as the name and records that in a flag. Fields absent from the JSON keep their initial
 * values, so the orders-finalize generation stays -1 while the other ints read 0.
 */
package company.km.syncosmo.android.model.remote_config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * RemoteConfig data entity
 */
public class RemoteConfig {

    @SerializedName("order")
    private ArrayList<String> _orders;
    /**
     * getTiers copies each key of this map into its Offer value by calling setName.
     */
    @SerializedName("tiers")
    private HashMap<String, Offer> _tiers;

    /**
     * Set the first time getTiers runs, so the key-to-name pass happens once per instance.
     * setTiers does not clear it, so a map assigned after that first call is returned without
     * names being applied.
     */
    private boolean _appliedTiers = false;
    @SerializedName("special")
    private String _specialOfferName;
    @SerializedName("special_end_date")
    private Date _specialOfferEndDate;
    @SerializedName("fupdate_version")
    @Deprecated
    private String _updateVersion;
    @SerializedName("reset_marker")
    private String _resetMarker;
    @SerializedName("marker")
    private String _marker;
    @SerializedName("push_permission")
    private int _pushPermission;
    @SerializedName("region_countries")
    private ArrayList<String> _regionCountries;
    @SerializedName("expired_promo_ids")
    private ArrayList<String> _expiredPromoIds;
    @SerializedName("referrals")
    private Referrals _referrals;
    @SerializedName("review_prompts")
    private int _reviewPromtsTypes;
    @SerializedName("tutorial")
    private Tutorial _tutorial;
    /**
     * Nested sections map JSON objects and are null when their key is missing. Of these sections,
     * only the tutorial and the default assets config have setters.
     */
    @SerializedName("menu_ads")
    private MenuAdvertisement _menuAdvertisement;
    @SerializedName("bepro_assets_def")
    private BeAProAssetsConfig _defaultBeAProAssetsConfig;
    @SerializedName("watermark_360_top")
    private String _watermarkPano360Top;
    @SerializedName("watermark_360_bottom")
    private String _watermarkPano360Bottom;
    @SerializedName("watermark_pano_qr")
    private String _watermarkPanoQR;

    /**
     * Starts at -1 rather than 0, and Gson only writes fields whose keys appear, so -1 survives
     * when orders_end_gen_route is missing. This keeps an absent value distinguishable from an
     * explicit 0.
     */
    @SerializedName("orders_end_gen_route")
    private int _ordersFinalizeGeneration = -1;

    public String getSpecialOfferName() {
        return _specialOfferName;
    }

    public void setSpecialOfferName(String specialOfferName) {
        this._specialOfferName = specialOfferName;
    }

    public Date getSpecialOfferEndDate() {
        return _specialOfferEndDate;
    }

    public void setSpecialOfferEndDate(Date specialOfferEndDate) {
        this._specialOfferEndDate = specialOfferEndDate;
    }

    /**
     * The list getters return the stored lists themselves rather than copies, so changes made
     * through them alter this config.
     */
    public ArrayList<String> getOrders() {
        return _orders;
    }

    public void setOrders(ArrayList<String> orders) {
        this._orders = orders;
    }

    /**
     * The flag is flipped before the loop, then setName is called on each Offer with its map key.
     * For example, a JSON entry "gold": {...} yields an Offer named gold. Later calls skip the
     * loop and return the same map.
     */
    public Map<String, Offer> getTiers() {
        if (!_appliedTiers) {
            _appliedTiers = true;
            for (Map.Entry<String, Offer> item : _tiers.entrySet()) {
                item.getValue().setName(item.getKey());
            }
        }
        return _tiers;
    }

    public void setTiers(HashMap<String, Offer> tiers) {
        this._tiers = tiers;
    }

    @Deprecated
    public String getUpdateVersion() {
        return _updateVersion;
    }

    @Deprecated
    public void setUpdateVersion(String updateVersion) {
        this._updateVersion = updateVersion;
    }

    public String getResetMarker() {
        return _resetMarker;
    }

    public void setResetMarker(String resetMarker) {
        this._resetMarker = resetMarker;
    }

    public String getMarker() {
        return _marker;
    }

    public void setMarker(String marker) {
        this._marker = marker;
    }

    public int getPushPermission() {
        return _pushPermission;
    }

    public void setPushPermission(int pushPermission) {
        this._pushPermission = pushPermission;
    }

    public ArrayList<String> getRegionCountries() {
        return _regionCountries;
    }

    public void setRegionCountries(ArrayList<String> regionCountries) {
        this._regionCountries = regionCountries;
    }

    public ArrayList<String> getExpiredPromoIds() {
        return _expiredPromoIds;
    }

    public void setExpiredPromoIds(ArrayList<String> expiredPromoIds) {
        this._expiredPromoIds = expiredPromoIds;
    }

    public Referrals getReferrals() {
        return _referrals;
    }

    public Tutorial getTutorial() {
        return _tutorial;
    }

    public int getReviewPromtsTypes() {
        return _reviewPromtsTypes;
    }

    public void setReviewPromtsTypes(int _reviewPromtsTypes) {
        this._reviewPromtsTypes = _reviewPromtsTypes;
    }

    public void setTutorial(Tutorial tutorial) {
        this._tutorial = tutorial;
    }

    public MenuAdvertisement getMenuAdvertisement() {
        return _menuAdvertisement;
    }

    public BeAProAssetsConfig getDefaultBeAProAssetsConfig() {
        return _defaultBeAProAssetsConfig;
    }

    public void setDefaultBeAProAssetsConfig(BeAProAssetsConfig defaultBeAProAssetsConfig) {
        this._defaultBeAProAssetsConfig = defaultBeAProAssetsConfig;
    }

    public String getWatermarkPano360Top() {
        return _watermarkPano360Top;
    }

    public void setWatermarkPano360Top(String watermarkPano360Top) {
        this._watermarkPano360Top = watermarkPano360Top;
    }

    public String getWatermarkPano360Bottom() {
        return _watermarkPano360Bottom;
    }

    public void setWatermarkPano360Bottom(String watermarkPano360Bottom) {
        this._watermarkPano360Bottom = watermarkPano360Bottom;
    }

    public String getWatermarkPanoQR() {
        return _watermarkPanoQR;
    }

    public void setWatermarkPanoQR(String watermarkPanoQR) {
        this._watermarkPanoQR = watermarkPanoQR;
    }

    public int getOrdersFinalizeGeneration() {
        return _ordersFinalizeGeneration;
    }

    public void setOrdersFinalizeGeneration(int ordersFinalizeGeneration) {
        this._ordersFinalizeGeneration = ordersFinalizeGeneration;
    }
}
