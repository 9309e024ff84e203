/*
 * Gson target holding the version key; getVersion returns null when the key is absent.
 */
package company.km.syncosmo.android.http.remote_config;

import com.google.gson.annotations.SerializedName;

public class RemoteVersion {
    @SerializedName("version")
    private String _version;

    public String getVersion(){
        return _version;
    }
}
