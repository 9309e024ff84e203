/*
 * Holds three boxed integer identifiers, each defaulting to 0, and converts them to and from a
 * flat JSON object keyed by the field names. fromJson requires every key, while toJson writes only
 * the non-null ones, so output from an object with a null field cannot be read back by fromJson.
 */
package dji.sdk.keyvalue.value.camera;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class SSDClipFileNameMsg implements DJIValue, JNIProguardKeepTag {
    Integer clipID;
    Integer equipmentLabel;
    Integer reelID;

    public SSDClipFileNameMsg() {
        this.equipmentLabel = 0;
        this.reelID = 0;
        this.clipID = 0;
    }

    /**
     * Arguments are stored as given, so a null argument replaces the 0 default and is later
     * omitted by toJson.
     */
    public SSDClipFileNameMsg(Integer equipmentLabel, Integer reelID, Integer clipID) {
        this.equipmentLabel = 0;
        this.reelID = 0;
        this.clipID = 0;
        this.equipmentLabel = equipmentLabel;
        this.reelID = reelID;
        this.clipID = clipID;
    }

    /**
     * Keys are read in the order equipmentLabel, reelID, clipID; the first missing or non-integer
     * one aborts the parse and null is returned.
     */
    public static SSDClipFileNameMsg fromJson(String str) {
        try {
            SSDClipFileNameMsg msg = new SSDClipFileNameMsg();
            JSONObject object = new JSONObject(str);
            msg.equipmentLabel = Integer.valueOf(object.getInt("equipmentLabel"));
            msg.reelID = Integer.valueOf(object.getInt("reelID"));
            msg.clipID = Integer.valueOf(object.getInt("clipID"));
            return msg;
        } catch (Exception e) {
            return null;
        }
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // Each field is checked on its own; e.g. equipmentLabel 1, reelID null, clipID 5 gives
            // {"equipmentLabel":1,"clipID":5}.
            if (this.equipmentLabel != null) {
                object.put("equipmentLabel", this.equipmentLabel);
            }
            if (this.reelID != null) {
                object.put("reelID", this.reelID);
            }
            if (this.clipID != null) {
                object.put("clipID", this.clipID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public Integer getEquipmentLabel() {
        return this.equipmentLabel;
    }

    public void setEquipmentLabel(Integer equipmentLabel) {
        this.equipmentLabel = equipmentLabel;
    }

    public Integer getReelID() {
        return this.reelID;
    }

    public void setReelID(Integer reelID) {
        this.reelID = reelID;
    }

    public Integer getClipID() {
        return this.clipID;
    }

    public void setClipID(Integer clipID) {
        this.clipID = clipID;
    }
}
