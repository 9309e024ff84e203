/*
 * Holds one tier as Gson parses it from the remote config JSON. Each field takes the value of the
 * key in its SerializedName, and every getter returns that value unchanged and unchecked. A key
 * missing from the payload leaves its field at the Java default, so product ids come back null,
 * the disabled flags false and the ints 0.
 */
package company.km.syncosmo.android.model.remote_config;

import com.google.gson.annotations.SerializedName;

/**
 * A tier of the first config format: product ids of the monthly, yearly and one-time plans, each
 * at full price and discounted, and their regional variants.
 */
public class Offer {
    /**
     * Not in the payload: RemoteConfig.getTiers copies the map key here.
     */
    private String _name;
    @SerializedName("trial_type")
    private int _trialType;
    /**
     * A missing best_value key gives 0, which marks the yearly plan as the best value. Any number
     * other than -1, 0 or 1 falls outside the three positions listed on the getter.
     */
    @SerializedName("best_value")
    private int _bestValuePosition;
    /**
     * A missing flag reads as false, so a plan counts as enabled unless its key says true.
     */
    @SerializedName("month_disabled")
    private boolean _oneMonthDisabled;
    @SerializedName("year_disabled")
    private boolean _yearDisabled;
    @SerializedName("lifetime_disabled")
    private boolean _leftTimeDisabled;
    /**
     * The six ids below pair each plan's full-price product with its discounted one. An absent key
     * gives null, not an empty string.
     */
    @SerializedName("month_id")
    private String _oneMonthProductId;
    @SerializedName("month_disc_id")
    private String _oneMonthDiscountProductId;
    @SerializedName("year_id")
    private String _yearProductId;
    @SerializedName("year_disc_id")
    private String _yearDiscountProductId;
    @SerializedName("onet_id")
    private String _oneTimeProductId;
    @SerializedName("onet_disc_id")
    private String _oneTimeDiscountProductId;
    /**
     * The regional ids repeat the same six slots, plan for plan and full or discounted, under keys
     * prefixed with reg_.
     */
    @SerializedName("reg_month_id")
    private String _regionOneMonthProductId;
    @SerializedName("reg_month_disc_id")
    private String _regionOneMonthDiscountProductId;
    @SerializedName("reg_year_id")
    private String _regionYearProductId;
    @SerializedName("reg_year_disc_id")
    private String _regionYearDiscountProductId;
    @SerializedName("reg_onet_id")
    private String _regionOneTimeProductId;
    @SerializedName("reg_onet_disc_id")
    private String _regionOneTimeDiscountProductId;

    public void setName(String name) {
        _name = name;
    }

    public int getTrialType() {
        return _trialType;
    }

    /**
     * -1 the monthly plan, 0 the yearly plan, 1 the one-time plan.
     */
    public int getBestValuePosition() {
        return _bestValuePosition;
    }

    public boolean isOneMonthDisabled() {
        return _oneMonthDisabled;
    }

    public boolean isYearDisabled() {
        return _yearDisabled;
    }

    public boolean isLeftTimeDisabled() {
        return _leftTimeDisabled;
    }

    public String getOneMonthProductId() {
        return _oneMonthProductId;
    }

    public String getOneMonthDiscountProductId() {
        return _oneMonthDiscountProductId;
    }

    public String getYearProductId() {
        return _yearProductId;
    }

    public String getYearDiscountProductId() {
        return _yearDiscountProductId;
    }

    public String getOneTimeProductId() {
        return _oneTimeProductId;
    }

    public String getOneTimeDiscountProductId() {
        return _oneTimeDiscountProductId;
    }

    public String getRegionOneMonthProductId() {
        return _regionOneMonthProductId;
    }

    public String getRegionOneMonthDiscountProductId() {
        return _regionOneMonthDiscountProductId;
    }

    public String getRegionYearProductId() {
        return _regionYearProductId;
    }

    public String getRegionYearDiscountProductId() {
        return _regionYearDiscountProductId;
    }

    public String getRegionOneTimeProductId() {
        return _regionOneTimeProductId;
    }

    public String getRegionOneTimeDiscountProductId() {
        return _regionOneTimeDiscountProductId;
    }
}
