/*
 * Gson-mapped referral section holding a marker string and a list of Ladder entries read from the
 * ladders key.
 */
package company.km.syncosmo.android.model.remote_config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Referrals {
    @SerializedName("marker")
    private String _marker;
    @SerializedName("ladders")
    private ArrayList<Ladder> _laddeds;

    public String getMarker() {
        return _marker;
    }

    public ArrayList<Ladder> getLaddeds() {
        return _laddeds;
    }
}
