/*
 * Gson fills the id and filters keys into public fields, and the IBlobStyle getters hand them back
 * unchanged.
 */
package company.km.syncosmo.android.dji_service.blobs.styles;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-filled style definition from the bundled styles file.
 */
public class BlobStyle implements IBlobStyle {
    @SerializedName("id")
    public String Id;
    @SerializedName("filters")
    public List<StyleFilter> Filters;

    @Override
    public String getId() {
        return Id;
    }

    @Override
    public Iterable<StyleFilter> getFilters() {
        // This is null when the JSON lacks a filters key, not an empty list.
        return Filters;
    }
}
