/*
 * Describes one storage entry: a CameraStorageLocation, an SDCardLoadState and two integer
 * capacities, converted to and from a flat JSON object with one key per field. Enum fields travel
 * as their integer codes through find and value(), while integers pass through unchanged.
 * CameraStorageStateMsg builds its list entries by calling fromJson on each array element and
 * writes them back with toJson.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraStorageState implements DJIValue, JNIProguardKeepTag {
    CameraStorageLocation storageType = CameraStorageLocation.UNKNOWN;
    SDCardLoadState storageState = SDCardLoadState.UNKNOWN;
    /**
     * Capacities are plain integers with no unit conversion and no check that the remaining amount
     * is at most the total.
     */
    Integer storageCapacity = 0;
    Integer storageLeftCapacity = 0;

    public CameraStorageState() {
    }

    public CameraStorageState(CameraStorageLocation storageType, SDCardLoadState storageState, Integer storageCapacity, Integer storageLeftCapacity) {
        this.storageType = storageType;
        this.storageState = storageState;
        this.storageCapacity = storageCapacity;
        this.storageLeftCapacity = storageLeftCapacity;
    }

    public static CameraStorageState fromJson(String jsonStr) {
        CameraStorageState msg = new CameraStorageState();
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // All four keys are read in order. Any failure, such as a missing
            // "storageLeftCapacity", discards the object and returns null, so
            // CameraStorageStateMsg may receive null for a bad entry.
            msg.storageType = CameraStorageLocation.find(jsonObj.getInt("storageType"));
            msg.storageState = SDCardLoadState.find(jsonObj.getInt("storageState"));
            msg.storageCapacity =  jsonObj.getInt("storageCapacity");
            msg.storageLeftCapacity = jsonObj.getInt("storageLeftCapacity");
        } catch (Exception e) {
            msg = null;
        }
        return msg;
    }

    public JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Each field is emitted only when non-null, so a state built with nulls produces an
            // object lacking keys that fromJson requires.
            if (storageType != null) {
                jsonObj.put("storageType",  storageType.value());
            }
            if (storageState != null) {
                jsonObj.put("storageState", storageState.value());
            }
            if (storageCapacity != null) {
                jsonObj.put("storageCapacity",  storageCapacity);
            }
            if (storageLeftCapacity != null) {
                jsonObj.put("storageLeftCapacity", storageLeftCapacity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    public CameraStorageLocation getStorageType() {
        return storageType;
    }

    public void setStorageType(CameraStorageLocation storageType) {
        this.storageType = storageType;
    }

    public SDCardLoadState getStorageState() {
        return storageState;
    }

    public void setStorageState(SDCardLoadState storageState) {
        this.storageState = storageState;
    }

    public Integer getStorageCapacity() {
        return storageCapacity;
    }

    public void setStorageCapacity(Integer storageCapacity) {
        this.storageCapacity = storageCapacity;
    }

    public Integer getStorageLeftCapacity() {
        return storageLeftCapacity;
    }

    public void setStorageLeftCapacity(Integer storageLeftCapacity) {
        this.storageLeftCapacity = storageLeftCapacity;
    }

}
