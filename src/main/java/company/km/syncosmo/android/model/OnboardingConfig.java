package company.km.syncosmo.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Onboarding content per device model, keyed by the model id. The marker names the version; the
 * root config's donboard_marker asks for a new one.
 */
public class OnboardingConfig {
    @SerializedName("marker")
    private String _marker;
    @SerializedName("devices")
    private Map<String, OnboardingDeviceModel> _devices;

    public String getMarker() {
        return _marker;
    }

    public Map<String, OnboardingDeviceModel> getDevices() {
        return _devices;
    }
}
