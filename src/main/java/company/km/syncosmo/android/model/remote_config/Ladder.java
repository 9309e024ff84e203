package company.km.syncosmo.android.model.remote_config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A referral ladder: the steps a user climbs by referring others.
 */
public class Ladder {
    @SerializedName("name")
    private String _name;
    @SerializedName("steps")
    private List<ReferralStep> _steps;

    public String getName() {
        return _name;
    }

    public List<ReferralStep> getSteps() {
        return _steps;
    }
}
