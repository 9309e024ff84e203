/*
 * Bundles the connection settings for a custom network service: server address, port, user name,
 * password and mountpoint. It converts them to and from a JSON object keyed by the field names.
 * fromJson requires all five keys and returns null if any is missing or if port is not numeric.
 * toJson writes every non-null field, including the password, as plain JSON values.
 */
package dji.sdk.keyvalue.value.rtkbasestation;

import dji.jni.JNIProguardKeepTag;
import dji.sdk.keyvalue.value.base.DJIValue;

import org.json.JSONException;
import org.json.JSONObject;

public class RTKCustomNetworkSetting implements DJIValue, JNIProguardKeepTag {
    /**
     * String fields default to "" and port to 0. No format or range check is applied to any of
     * them, here, in the constructor or in the setters.
     */
    String serverAddress = "";
    Integer port = 0;
    String userName = "";
    String password = "";
    String mountpoint = "";

    public RTKCustomNetworkSetting() {

    }

    public RTKCustomNetworkSetting(String serverAddress, Integer port, String userName, String password, String mountpoint) {
        this.serverAddress = serverAddress;
        this.port = port;
        this.userName = userName;
        this.password = password;
        this.mountpoint = mountpoint;
    }

    public static RTKCustomNetworkSetting fromJson(String str) {
        RTKCustomNetworkSetting obj = null;
        try {
            obj = new RTKCustomNetworkSetting();
            JSONObject jsonObject = new JSONObject(str);
            obj.serverAddress = jsonObject.getString("serverAddress");
            // port is read with getInt, so a quoted value such as "8080" is accepted and stored as
            // 8080, and a fractional value is truncated.
            obj.port = jsonObject.getInt("port");
            obj.userName = jsonObject.getString("userName");
            obj.password = jsonObject.getString("password");
            // Read last; if this key is missing, the fields already parsed are discarded along
            // with the object.
            obj.mountpoint = jsonObject.getString("mountpoint");
        } catch (Exception e) {
            obj = null;
        }

        return obj;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.serverAddress != null) {
                jsonObject.put("serverAddress", this.serverAddress);
            }
            if (this.port != null) {
                jsonObject.put("port", this.port);
            }
            if (this.userName != null) {
                jsonObject.put("userName", this.userName);
            }
            if (this.password != null) {
                jsonObject.put("password", this.password);
            }
            if (this.mountpoint != null) {
                jsonObject.put("mountpoint", this.mountpoint);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String value) {
        this.serverAddress = value;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer value) {
        this.port = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

    public String getMountpoint() {
        return mountpoint;
    }

    public void setMountpoint(String value) {
        this.mountpoint = value;
    }

}
