/*
 * Wraps one GimbalResetCommand for JSON transfer. The command's integer code is stored under the
 * key value and mapped back with GimbalResetCommand.find.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class GimbalResetCommandMsg implements DJIValue, JNIProguardKeepTag
{
        /**
         * Defaults to UNKNOWN, which toJson writes as 65535.
         */
        GimbalResetCommand value = GimbalResetCommand.UNKNOWN;

        public GimbalResetCommandMsg()
        {
        }

        public GimbalResetCommandMsg(GimbalResetCommand value)
        {
            this.value = value;
        }


        public static GimbalResetCommandMsg fromJson(String json)
        {
            GimbalResetCommandMsg obj = new GimbalResetCommandMsg();
            try
            {
                JSONObject jsonObject = new JSONObject(json);
                // Because find maps unmatched codes to UNKNOWN, {"value":42} yields an object
                // holding UNKNOWN rather than null; only unparseable text or a missing or
                // non-integer key gives null.
                obj.value = GimbalResetCommand.find(jsonObject.getInt("value"));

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
                // With value set to null the output is an empty object, which fromJson cannot read
                // back.
                if (value != null) {
                    jsonObject.put("value", value.value());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

                public GimbalResetCommand getValue() {
            return value;
        }

        public void setValue(GimbalResetCommand value) {
            this.value = value;
        }

        }
