/*
 * Wraps a single GimbalRecenterProgress so it can be converted to and from JSON, where it is
 * stored as its integer code under the key value.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class GimbalRecenterProgressMsg implements DJIValue, JNIProguardKeepTag
{
        /**
         * Starts as UNKNOWN, so a default instance writes UNKNOWN's code.
         */
        GimbalRecenterProgress value = GimbalRecenterProgress.UNKNOWN;

        public GimbalRecenterProgressMsg()
        {
        }

        public GimbalRecenterProgressMsg(GimbalRecenterProgress value)
        {
            this.value = value;
        }


        public static GimbalRecenterProgressMsg fromJson(String json)
        {
            GimbalRecenterProgressMsg obj = new GimbalRecenterProgressMsg();
            try
            {
                JSONObject jsonObject = new JSONObject(json);
                // The integer is turned back into a constant through GimbalRecenterProgress.find.
                // A missing or non-integer value key throws, and the method returns null.
                obj.value = GimbalRecenterProgress.find(jsonObject.getInt("value"));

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

                public GimbalRecenterProgress getValue() {
            return value;
        }

        public void setValue(GimbalRecenterProgress value) {
            this.value = value;
        }

        }
