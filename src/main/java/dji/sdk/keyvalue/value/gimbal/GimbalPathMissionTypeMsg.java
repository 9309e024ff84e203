/*
 * Wraps a single GimbalPathMissionType so it can be converted to and from JSON, where it is stored
 * as its integer code under the key value.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class GimbalPathMissionTypeMsg implements DJIValue, JNIProguardKeepTag
{
        /**
         * Starts as UNKNOWN, so a default instance writes UNKNOWN's code.
         */
        GimbalPathMissionType value = GimbalPathMissionType.UNKNOWN;

        public GimbalPathMissionTypeMsg()
        {
        }

        public GimbalPathMissionTypeMsg(GimbalPathMissionType value)
        {
            this.value = value;
        }


        public static GimbalPathMissionTypeMsg fromJson(String json)
        {
            GimbalPathMissionTypeMsg obj = new GimbalPathMissionTypeMsg();
            try
            {
                JSONObject jsonObject = new JSONObject(json);
                // The integer is turned back into a constant through GimbalPathMissionType.find. A
                // missing or non-integer value key throws, and the method returns null.
                obj.value = GimbalPathMissionType.find(jsonObject.getInt("value"));

            }
            catch (Exception ex)
            {
                obj = null;
            }
            return obj;
        }

        public JSONObject toJson()
        {
            JSONObject jsonObject = new JSONObject();
            try
            {
                // A null value leaves the JSON object empty, which fromJson would then reject.
                if (value != null) {
                    jsonObject.put("value", value.value());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

                public GimbalPathMissionType getValue() {
            return value;
        }

        public void setValue(GimbalPathMissionType value) {
            this.value = value;
        }

        }
