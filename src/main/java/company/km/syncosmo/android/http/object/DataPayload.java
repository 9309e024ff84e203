/*
 * Gson-mapped holder for one flat JSON object, with one plain getter and setter per field and no
 * logic of its own. Each field carries @Expose and a @SerializedName that gives the exact JSON
 * key, including keys that begin with $, ~ or +. Renaming a Java field therefore leaves the wire
 * format unchanged, but editing an annotation changes it. Boxed Integer fields read as null when
 * their key is absent, while giftUsed is a primitive and reads as 0.
 */
package company.km.syncosmo.android.http.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPayload {
    @Expose
    @SerializedName("$desktop_url")
    private String $desktopUrl;
    @Expose
    @SerializedName("$exp_date")
    private Integer $expDate;
    @Expose
    @SerializedName("$identity_id")
    private Integer $identityId;
    @Expose
    @SerializedName("$og_description")
    private String $ogDescription;
    @Expose
    @SerializedName("$og_image_url")
    private String $ogImageUrl;
    @Expose
    @SerializedName("$og_title")
    private String $ogTitle;
    @Expose
    @SerializedName("$og_type")
    private String $ogType;
    @Expose
    @SerializedName("$one_time_use")
    private Integer $oneTimeUse;
    @Expose
    @SerializedName("~creation_source")
    private Integer creationSource;
    @Expose
    @SerializedName("gift_amount")
    private Integer giftAmount;
    @Expose
    @SerializedName("gift_tier")
    private String giftTier;
    /**
     * Primitive int, unlike the other numeric fields: a missing or null gift_used key leaves it at
     * 0, so it can never report absence.
     */
    @Expose
    @SerializedName("gift_used")
    private int giftUsed;
    @Expose
    @SerializedName("~id")
    private Integer id;
    @Expose
    @SerializedName("owner_id")
    private String ownerId;
    @Expose
    @SerializedName("subtype")
    private Integer subtype;
    @Expose
    @SerializedName("tp")
    private Integer tp;
    /**
     * The JSON key +url fills this field, which getUrl and setUrl expose; the plain url key goes
     * to url1 instead, so the two getters must not be swapped.
     */
    @Expose
    @SerializedName("+url")
    private String url;
    /**
     * Receives the JSON key url; read it through getUrl1, not getUrl.
     */
    @Expose
    @SerializedName("url")
    private String url1;

    public String get$desktopUrl() {
        return $desktopUrl;
    }

    public void set$desktopUrl(String $desktopUrl) {
        this.$desktopUrl = $desktopUrl;
    }

    public Integer get$expDate() {
        return $expDate;
    }

    public void set$expDate(Integer $expDate) {
        this.$expDate = $expDate;
    }

    public Integer get$identityId() {
        return $identityId;
    }

    public void set$identityId(Integer $identityId) {
        this.$identityId = $identityId;
    }

    public String get$ogDescription() {
        return $ogDescription;
    }

    public void set$ogDescription(String $ogDescription) {
        this.$ogDescription = $ogDescription;
    }

    public String get$ogImageUrl() {
        return $ogImageUrl;
    }

    public void set$ogImageUrl(String $ogImageUrl) {
        this.$ogImageUrl = $ogImageUrl;
    }

    public String get$ogTitle() {
        return $ogTitle;
    }

    public void set$ogTitle(String $ogTitle) {
        this.$ogTitle = $ogTitle;
    }

    public String get$ogType() {
        return $ogType;
    }

    public void set$ogType(String $ogType) {
        this.$ogType = $ogType;
    }

    public Integer get$oneTimeUse() {
        return $oneTimeUse;
    }

    public void set$oneTimeUse(Integer $oneTimeUse) {
        this.$oneTimeUse = $oneTimeUse;
    }

    /**
     * Returns the +url value, not the url key.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(Integer giftAmount) {
        this.giftAmount = giftAmount;
    }

    public String getGiftTier() {
        return giftTier;
    }

    public void setGiftTier(String giftTier) {
        this.giftTier = giftTier;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getSubtype() {
        return subtype;
    }

    public void setSubtype(Integer subtype) {
        this.subtype = subtype;
    }

    public Integer getTp() {
        return tp;
    }

    public void setTp(Integer tp) {
        this.tp = tp;
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public Integer getCreationSource() {
        return creationSource;
    }

    public void setCreationSource(Integer creationSource) {
        this.creationSource = creationSource;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns 0 rather than null when the payload lacked gift_used.
     */
    public int getGiftUsed() {
        return giftUsed;
    }

    public void setGiftUsed(int giftUsed) {
        this.giftUsed = giftUsed;
    }

}
