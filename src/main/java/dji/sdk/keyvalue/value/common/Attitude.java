/*
 * Carries three nullable doubles, pitch, roll and yaw, and maps them to and from a flat JSON
 * object keyed by the same names. fromJson yields null on any failure, and toJson writes only
 * non-null fields, so a null field breaks the round trip.
 */
package dji.sdk.keyvalue.value.common;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class Attitude implements DJIValue, JNIProguardKeepTag {
    public Attitude() {
        pitch = 0.0;
        roll = 0.0;
        yaw = 0.0;
    }

    Double pitch = 0.0;
    Double roll = 0.0;
    Double yaw = 0.0;

    public Attitude(Double pitch, Double roll, Double yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    private static Attitude mFromJson(String json) {
        Attitude obj = new Attitude();
        try {
            JSONObject object = new JSONObject(json);

            // Each key is required, so a missing key or a non-numeric value throws. The catch
            // below then discards the partly filled object, so {"pitch":1,"roll":2} returns null.
            obj.pitch = object.getDouble("pitch");
            obj.roll = object.getDouble("roll");
            obj.yaw = object.getDouble("yaw");
        } catch (Exception e) {
            obj = null;
        }
        return obj;
    }

    @Override
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // A null field is skipped. A NaN or infinite value makes put throw, which leaves that
            // key and every later key out of the result.
            if (this.pitch != null) {
                object.put("pitch", this.pitch);
            }
            if (this.roll != null) {
                object.put("roll", this.roll);
            }
            if (this.yaw != null) {
                object.put("yaw", this.yaw);
            }

            } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }


    public Double getPitch() {
        return pitch;
    }

    public void setPitch(Double pitch) {
        this.pitch = pitch;
    }


    public Double getRoll() {
        return roll;
    }

    public void setRoll(Double roll) {
        this.roll = roll;
    }


    public Double getYaw() {
        return yaw;
    }

    public void setYaw(Double yaw) {
        this.yaw = yaw;
    }

    public static Attitude fromJson(String value) {
        return mFromJson(value);
    }

}
