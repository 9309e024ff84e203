/*
 * Holds a boolean requestOnce flag and an integer frequency, and converts them to and from JSON
 * under keys of the same names. fromJson needs both keys to be present and of the right type,
 * while toJson leaves out any field that is null. A round trip through toJson and fromJson
 * therefore only works while both fields are non-null.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class GimbalPathMissionStateSubscribeMsg implements DJIValue, JNIProguardKeepTag
{
        /**
         * The defaults are false and 0, so an untouched instance writes both keys with those
         * values.
         */
        Boolean requestOnce = false;

        Integer frequency = 0;

        public GimbalPathMissionStateSubscribeMsg()
        {
        }

        public GimbalPathMissionStateSubscribeMsg(Boolean requestOnce,Integer frequency)
        {
            this.requestOnce = requestOnce;
            this.frequency = frequency;
        }


        public static GimbalPathMissionStateSubscribeMsg fromJson(String json)
        {
            GimbalPathMissionStateSubscribeMsg obj = new GimbalPathMissionStateSubscribeMsg();
            try
            {
                JSONObject jsonObject = new JSONObject(json);
                obj.requestOnce = jsonObject.getBoolean("requestOnce");
                obj.frequency = jsonObject.getInt("frequency");

            }
            catch (Exception ex)
            {
                // Any exception, for example a missing frequency key, makes the method return null
                // rather than an object carrying the defaults.
                obj = null;
            }
            return obj;
        }

        public JSONObject toJson()
        {
            JSONObject jsonObject = new JSONObject();
            try
            {
                // Null fields are skipped, so after setRequestOnce(null) the output has no
                // requestOnce key and fromJson on it returns null.
                if (requestOnce != null) {
                    jsonObject.put("requestOnce", requestOnce);
                }
                if (frequency != null) {
                    jsonObject.put("frequency", frequency);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

                public Boolean getRequestOnce() {
            return requestOnce;
        }

        public void setRequestOnce(Boolean requestOnce) {
            this.requestOnce = requestOnce;
        }

                public Integer getFrequency() {
            return frequency;
        }

        public void setFrequency(Integer frequency) {
            this.frequency = frequency;
        }

        }
