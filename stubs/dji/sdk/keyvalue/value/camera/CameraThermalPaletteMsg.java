package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value CameraThermalPaletteMsg. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class CameraThermalPaletteMsg implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static CameraThermalPaletteMsg fromJson(String json) {
        try {
            new JSONObject(json);
            return new CameraThermalPaletteMsg();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
