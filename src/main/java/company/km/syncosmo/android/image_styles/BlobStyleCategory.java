/*
 * Gson-filled style category whose public fields take the id, name and styles keys; the interface
 * getters return those fields directly, and Room ignores the getters.
 */
package company.km.syncosmo.android.image_styles;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlobStyleCategory implements IBlobStyleCategory {
    @SerializedName("id")
    public String Id;
    @SerializedName("name")
    public String Name;
    @SerializedName("styles")
    public List<String> Styles;

    @Ignore
    @Override
    public String getId() {
        return Id;
    }

    @Ignore
    @Override
    public Iterable<String> getStyles() {
        return Styles;
    }
}
