/*
 * Holds four referral URLs both as public fields and as entries in the inherited JSON map; each
 * setter updates the two together, and the string constructor fills the fields from the parsed
 * JSON.
 */
package company.km.syncosmo.android.referrals.objects;

import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.help_classes.serialization.JsonEntry;
import company.km.syncosmo.android.log.LogWriter;

import org.json.JSONObject;

public class ReferralUrls extends JsonEntry {

    private static final String GENERAL = "general";
    private static final String H_265 = "h265";
    private static final String TRIM = "trim";
    private static final String HYPER_LAPSE = "hyperLapse";

    public static final ReferralUrls EMPTY = new ReferralUrls();
    public String General;
    public String H265;
    public String Trim;
    public String HyperLapse;

    public ReferralUrls() {

    }

    /**
     * Copies only the JSON map; the public fields are not set here, so they stay null until a
     * setter runs.
     */
    ReferralUrls(JsonEntry json) {
        super(json.toJSONObject());
    }

    public ReferralUrls(String rawUrls) {

        try {

            // Empty input skips parsing, and invalid JSON is logged and swallowed, so in either
            // case the fields below are read from whatever the map holds.
            if (!StringHelper.isEmpty(rawUrls))
                super.copyFrom(new JSONObject(rawUrls));
        }
        catch (Exception ex) {
            LogWriter.e(ex);
        }

        General = optString(GENERAL);
        H265 = optString(H_265);
        Trim = optString(TRIM);
        HyperLapse = optString(HYPER_LAPSE);
    }

    public void setGeneral(String val) {
        General = val;
        put(GENERAL, val);
    }

    public void setH265(String val) {
        H265 = val;
        put(H_265, val);
    }

    public void setTrim(String val) {
        Trim = val;
        put(TRIM, val);
    }

    public void setHyperLapse(String val) {
        HyperLapse = val;
        put(HYPER_LAPSE, val);
    }
}
