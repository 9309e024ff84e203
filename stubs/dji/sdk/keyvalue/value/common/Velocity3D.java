package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value Velocity3D. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class Velocity3D implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static Velocity3D fromJson(String json) {
        try {
            new JSONObject(json);
            return new Velocity3D();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
