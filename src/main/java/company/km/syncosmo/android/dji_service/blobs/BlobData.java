/*
 * Gson-mapped settings held in a blob entity's Data field. It holds a counter of created children
 * plus optional output size, style, trim and timelapse sections. Gson leaves any field missing
 * from the JSON null.
 */
package company.km.syncosmo.android.dji_service.blobs;

import com.google.gson.annotations.SerializedName;

import company.km.syncosmo.android.dji_service.blobs.styles.BlobDataStyle;
import company.km.syncosmo.android.dji_service.blobs.timelapse.BlobDataHyperLapse;
import company.km.syncosmo.android.dji_service.blobs.trim_video.BlobDataVideoTrim;

public class BlobData {

    /**
     * Incremented and saved by BlobActionUtil.nextCreationDate; null means no child has been
     * created yet.
     */
    @SerializedName("createdChildren")
    public Integer CreatedChildren;

    @SerializedName("outSize")
    public String OutSize;

    @SerializedName("style")
    public BlobDataStyle Style;

    @SerializedName("videoTrim")
    public BlobDataVideoTrim VideoTrim;

    @SerializedName("timeLapse")
    public BlobDataHyperLapse TimeLapse;
}
