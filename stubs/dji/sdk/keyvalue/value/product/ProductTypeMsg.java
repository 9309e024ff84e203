package dji.sdk.keyvalue.value.product;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value ProductTypeMsg: one ProductType, written as its integer code under
 * "value".
 */
public class ProductTypeMsg implements DJIValue, JNIProguardKeepTag {
    ProductType value = ProductType.UNKNOWN;

    public ProductTypeMsg() {
    }

    public ProductTypeMsg(ProductType value) {
        this.value = value;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static ProductTypeMsg fromJson(String jsonString) {
        ProductTypeMsg value = new ProductTypeMsg();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.value = ProductType.find(json.getInt("value"));
        } catch (Exception e) {
            value = null;
        }
        return value;
    }

    /**
     * Null fields are left out.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (value != null) {
                json.put("value", value.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public ProductType getValue() {
        return value;
    }
}
