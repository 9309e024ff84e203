/*
 * Holds remote preference values that Gson fills from JSON through the @SerializedName keys: a
 * generation number, three version strings, a marker string, a map of string routes and a numeric
 * flag read back as a boolean. Fields whose keys are absent keep Java defaults, 0 for the ints and
 * null for everything else.
 */
package company.km.syncosmo.android.model.remote_config;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * RemoteConfig data entity
 */

public class Preferences {
    @SerializedName("generation")
    private int generation;
    @SerializedName("mt_ver")
    private String marketVersion;
    @SerializedName("s_ver")
    private String softUpdateVersion;
    @SerializedName("donboard_marker")
    private String onboardMarker;
    @SerializedName("f_ver")
    private String forceUpdateVersion;
    /**
     * Returned directly by getGenerationRoutes without a copy, and null when the JSON has no
     * gen_route key.
     */
    @SerializedName("gen_route")
    private Map<String, String> _generationRoutes;
    @SerializedName("cdn")
    private int useCdn;

    public int getGeneration() {
        return generation;
    }

    public void setGeneration(int generation) {
        this.generation = generation;
    }

    public String getMarketVersion() {
        return marketVersion;
    }

    public void setMarketVersion(String marketVersion) {
        this.marketVersion = marketVersion;
    }

    public String getSoftUpdateVersion() {
        return softUpdateVersion;
    }

    public void setSoftUpdateVersion(String softUpdateVersion) {
        this.softUpdateVersion = softUpdateVersion;
    }

    public String getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public void setForceUpdateVersion(String forceUpdateVersion) {
        this.forceUpdateVersion = forceUpdateVersion;
    }

    public Map<String, String> getGenerationRoutes() {
        return _generationRoutes;
    }

    /**
     * Only the exact value 1 counts as enabled, so 0, 2 or a missing key all give false.
     */
    public boolean useCdn() {
        return useCdn == 1;
    }

    public String getOnboardMarker() {
        return onboardMarker;
    }
}
