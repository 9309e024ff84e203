/*
 * Read-only holder that Gson fills with one referral step: five numeric fields and three strings
 * mapped from JSON keys. No setters are declared, and each getter returns its field unchanged.
 */
package company.km.syncosmo.android.model.remote_config;

import com.google.gson.annotations.SerializedName;

public class ReferralStep {
    /**
     * Each int field reads 0 when its key is absent, which cannot be told apart from an explicit 0
     * in the JSON.
     */
    @SerializedName("feature_type")
    private int _featureType;
    @SerializedName("type")
    private int _type;
    @SerializedName("step")
    private int _step;
    @SerializedName("claim_bonus")
    private int _claimBonus;
    @SerializedName("deal_value")
    private int _dealValue;
    @SerializedName("claim_tier")
    private String _claimTier;
    @SerializedName("step_deal_text")
    private String _stepDealText;
    @SerializedName("step_desc")
    private String _stepSescription;

    public int getFeatureType() {
        return _featureType;
    }

    public int getType() {
        return _type;
    }

    public int getStep() {
        return _step;
    }

    public int getClaimBonus() {
        return _claimBonus;
    }

    public int getDealValue() {
        return _dealValue;
    }

    public String getClaimTier() {
        return _claimTier;
    }

    public String getStepDealText() {
        return _stepDealText;
    }

    public String getStepSescription() {
        return _stepSescription;
    }
}
