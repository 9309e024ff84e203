/*
 * Holds two integer settings, curPointNum and timeout, and converts them to and from JSON under
 * keys of the same names. fromJson builds a fresh instance and reads both keys, while toJson
 * writes only fields that are not null. An instance with a field set to null therefore produces
 * JSON that fromJson rejects.
 */
package dji.sdk.keyvalue.value.gimbal;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class GimbalPathMissionExecutionSettings implements DJIValue, JNIProguardKeepTag
{
        /**
         * Both fields default to 0 rather than null, so a default-constructed instance writes both
         * keys.
         */
        Integer curPointNum = 0;

        Integer timeout = 0;

        public GimbalPathMissionExecutionSettings()
        {
        }

        public GimbalPathMissionExecutionSettings(Integer curPointNum,Integer timeout)
        {
            this.curPointNum = curPointNum;
            this.timeout = timeout;
        }


        public static GimbalPathMissionExecutionSettings fromJson(String json)
        {
            GimbalPathMissionExecutionSettings obj = new GimbalPathMissionExecutionSettings();
            try
            {
                JSONObject jsonObject = new JSONObject(json);
                obj.curPointNum = jsonObject.getInt("curPointNum");
                obj.timeout = jsonObject.getInt("timeout");

            }
            catch (Exception ex)
            {
                // Any failure, such as unparseable text or a missing or non-numeric key, throws
                // away the partly filled object, and the caller gets null instead of a half-set
                // instance; for example {"curPointNum":3} alone returns null.
                obj = null;
            }
            return obj;
        }

        public JSONObject toJson()
        {
            JSONObject jsonObject = new JSONObject();
            try
            {
                if (curPointNum != null) {
                    jsonObject.put("curPointNum", curPointNum);
                }
                if (timeout != null) {
                    jsonObject.put("timeout", timeout);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

                public Integer getCurPointNum() {
            return curPointNum;
        }

        public void setCurPointNum(Integer curPointNum) {
            this.curPointNum = curPointNum;
        }

                public Integer getTimeout() {
            return timeout;
        }

        public void setTimeout(Integer timeout) {
            this.timeout = timeout;
        }

        }
