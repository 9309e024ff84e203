package dji.sdk.keyvalue.value.remotecontroller;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONObject;

/**
 * Stand-in for the SDK value RcMultiDeviceMakePairRsp. No present code reads its fields, so it carries none, like
 * EmptyMsg.
 */
public class RcMultiDeviceMakePairRsp implements DJIValue, JNIProguardKeepTag {

    /**
     * Text that is not a JSON object gives null.
     */
    public static RcMultiDeviceMakePairRsp fromJson(String json) {
        try {
            new JSONObject(json);
            return new RcMultiDeviceMakePairRsp();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
