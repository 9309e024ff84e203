/*
 * Builds and reads the data payload of a Branch link, keeping each value in two places: a
 * LinkProperties control-parameter map, which is what gets attached to the link, and the JSON map
 * inherited from JsonEntry, which the getters read. Each setter writes both places and returns
 * this, so calls can be chained. Payloads built from a JSON string or object fill only the JSON
 * side; their LinkProperties starts empty, so getProperties and toJson reflect only setters called
 * afterwards. toJson serialises the control parameters, not the JSON map.
 */
package company.km.syncosmo.android.referrals.objects;

import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.help_classes.serialization.JsonEntry;
import company.km.syncosmo.android.log.LogWriter;

import io.branch.referral.util.LinkProperties;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchDataPayload extends JsonEntry {
    private static final String TYPE               = "tp";
    private static final String SUBTYPE            = "subtype";
    private static final String OWNER_IDENTITY     = "owner_id";
    private static final String DESCRIPTION_TEXT   = "desc_txt";
    private static final String DESKTOP_URL        = "$desktop_url";
    private static final String EXPIRE_DATE        = "$exp_date";
    private static final String REMOTE_CONFIG_GENERATION = "link_var_gen";

    private static final String GIFT_TIER_NAME     = "gift_tier";
    private static final String COMMON_DEEP_LINK   = "custom_deeplink";
    private static final String ANDROID_DEEP_LINK  = "android_custom_deeplink";
    private static final String GIFT_AMOUNT        = "gift_amount";
    private static final String GIFT_USED          = "gift_used";
    private static final String REFERRING_LINK     = "~referring_link";
    private static final String BRANCH_CLICK_LINK  = "+clicked_branch_link";
    private static final String NON_BRANCH_CLICK_LINK  = "+non_branch_link";
    private static final String UTM_TAGS           = "utm_tags";

    /**
     * Control parameters are kept as strings, so numeric setters convert with String.valueOf; for
     * example setType(3) stores "3" here and the int 3 in the JSON map.
     */
    private LinkProperties _properties = new LinkProperties();


    public BranchDataPayload() {

    }

    /**
     * Declares JSONException, so a malformed string is for the caller to handle.
     */
    public BranchDataPayload(String jsonStr) throws JSONException {
        super(jsonStr);
    }

    public BranchDataPayload(JSONObject jsonObject) {
        super(jsonObject);
    }

    public BranchDataPayload setType(int val) {
        _properties.addControlParameter(TYPE, String.valueOf(val));
        put(TYPE, val);
        return this;
    }

    public BranchDataPayload setSubtype(int val) {
        _properties.addControlParameter(SUBTYPE, String.valueOf(val));
        put(SUBTYPE, val);
        return this;
    }

    public BranchDataPayload setOwnerIdentity(String val) {
        _properties.addControlParameter(OWNER_IDENTITY, val);
        put(OWNER_IDENTITY, val);
        return this;
    }

    public BranchDataPayload setDescriptionText(String val) {
        _properties.addControlParameter(DESCRIPTION_TEXT, val);
        put(DESCRIPTION_TEXT, val);
        return this;
    }

    public BranchDataPayload setDesktopUrl(String val) {
        _properties.addControlParameter(DESKTOP_URL, val);
        put(DESKTOP_URL, val);
        return this;
    }

    public BranchDataPayload setGiftAmount(int val) {
        _properties.addControlParameter(GIFT_AMOUNT, String.valueOf(val));
        put(GIFT_AMOUNT, val);
        return this;
    }

    public BranchDataPayload setRemoteConfigGeneration(int val) {
        _properties.addControlParameter(REMOTE_CONFIG_GENERATION, String.valueOf(val));
        put(REMOTE_CONFIG_GENERATION, val);
        return this;
    }

    public int getRemoteConfigGeneration() {
        return optInt(REMOTE_CONFIG_GENERATION, 0);
    }

    public BranchDataPayload setGiftTierName(String val) {
        _properties.addControlParameter(GIFT_TIER_NAME, val);
        put(GIFT_TIER_NAME, val);
        return this;
    }

    public BranchDataPayload setCommonDeeplink(String val) {
        _properties.addControlParameter(COMMON_DEEP_LINK, val);
        put(COMMON_DEEP_LINK, val);
        return this;
    }

    public BranchDataPayload setAndroidDeeplink(String val) {
        _properties.addControlParameter(ANDROID_DEEP_LINK, val);
        put(ANDROID_DEEP_LINK, val);
        return this;
    }

    public BranchDataPayload setGiftUsed(int val) {
        _properties.addControlParameter(GIFT_USED, String.valueOf(val));
        put(GIFT_USED, val);
        return this;
    }

    /**
     * The expiry is stored as a long, while getExpireDate reads the same key back through
     * optString.
     */
    public BranchDataPayload setExpireDate(long val) {
        _properties.addControlParameter(EXPIRE_DATE, String.valueOf(val));
        put(EXPIRE_DATE, val);
        return this;
    }

    /**
     * A null link removes the key from the JSON map only; in that branch the control parameters
     * are left as they were.
     */
    public BranchDataPayload setReferralLink(String val) {
        if (val == null) {
            remove(REFERRING_LINK);
        }
        else {
            _properties.addControlParameter(REFERRING_LINK, val);
            put(REFERRING_LINK, val);
        }

        return this;
    }

    public BranchDataPayload setUtmTags(String val) {
        _properties.addControlParameter(UTM_TAGS, val);
        put(UTM_TAGS, val);
        return this;
    }

    public String getReferringLink() {
        return optString(REFERRING_LINK);
    }

    public int getType() {
        return optInt(TYPE, 0);
    }

    public int getSubType() {
        return optInt(SUBTYPE, 0);
    }

    /**
     * These package-private getters are reachable only from classes in the objects package.
     */
    String getOwnerId() {
        return optString(OWNER_IDENTITY);
    }

    String getDescriptionText() {
        return optString(DESCRIPTION_TEXT);
    }

    String getExpireDate() {
        return optString(EXPIRE_DATE);
    }

    public int getGiftAmount() {
        return optInt(GIFT_AMOUNT);
    }

    public String getTierName() {
        return optString(GIFT_TIER_NAME);
    }

    /**
     * Only the value 1 counts as used; a missing key reads as 0 and so gives false, as would 2.
     */
    public boolean isGiftUsed() {
        return optInt(GIFT_USED, 0) == 1;
    }

    public String getUtmTags() { return optString(UTM_TAGS); }

    /**
     * Neither of these keys has a setter, so both return a value only when the payload was
     * constructed from JSON that already held it.
     */
    public boolean getBranchClickLink() { return optBoolean(BRANCH_CLICK_LINK, false); }
    public String getNonBranchClickLink() { return optString(NON_BRANCH_CLICK_LINK); }

    public String getCommonDeepLink() { return optString(COMMON_DEEP_LINK); }

    public String getAndroidDeepLink() { return optString(ANDROID_DEEP_LINK); }

    /**
     * Prefers the Android-specific deep link and falls back to the common one when the Android
     * value is empty; for example an Android value of "" and a common value of "c" gives "c".
     */
    public String getDeeplink() {
        String android = getAndroidDeepLink();
        return StringHelper.isEmpty(android) ? getCommonDeepLink() : android;
    }

    public LinkProperties getProperties() {
        return _properties;
    }

    /**
     * Every value comes out as a JSON string because the control map holds strings, so a type of 3
     * serialises as "3".
     */
    public JSONObject toJson() {
        HashMap<String, String> controlParams = _properties.getControlParams();
        JSONObject branchJson = new JSONObject();

        // An empty map short-circuits to an empty object, which is what a payload built only from
        // JSON returns.
        if (controlParams.isEmpty())
            return branchJson;

        try {
            for (String key : controlParams.keySet()) {
                String value = controlParams.get(key);
                branchJson.put(key, value);
            }
        }
        catch (Exception ex) {
            // A failure during the copy is logged and the keys put so far are still returned, so
            // the result can be partial.
            LogWriter.e(ex);
        }

        return branchJson;
    }
}
