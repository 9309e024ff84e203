package dji.sdk.keyvalue.value.ble;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;
import dji.sdk.keyvalue.value.product.ProductType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the SDK value BLEPeripheral: a Bluetooth LE peripheral: its advertised name and
 * product type.
 */
public class BLEPeripheral implements DJIValue, JNIProguardKeepTag {
    String name = "";
    ProductType type = ProductType.UNKNOWN;

    public BLEPeripheral() {
    }

    public BLEPeripheral(String name, ProductType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Returns null when the text is not JSON or a key is missing or of the wrong kind.
     */
    public static BLEPeripheral fromJson(String jsonString) {
        BLEPeripheral value = new BLEPeripheral();
        try {
            JSONObject json = new JSONObject(jsonString);
            value.name = json.getString("name");
            value.type = ProductType.find(json.getInt("type"));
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
            if (name != null) {
                json.put("name", name);
            }
            if (type != null) {
                json.put("type", type.value());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getName() {
        return name;
    }

    public ProductType getType() {
        return type;
    }
}
