package dji.sdk.keyvalue.value.product;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value NPIBuriedDataProviderRange. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class NPIBuriedDataProviderRange implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static NPIBuriedDataProviderRange fromJson(String json) {
        try {
            new JSONObject(json);
            return new NPIBuriedDataProviderRange();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
