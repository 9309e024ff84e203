package company.km.syncosmo.android.dji_service.blobs.styles;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-filled style reference kept in BlobData and in the hyperlapse settings.
 */
public class BlobDataStyle implements IBlobDataStyle {
    @SerializedName("id")
    public String Id;

    @Override
    public String getId() {
        return Id;
    }
}
