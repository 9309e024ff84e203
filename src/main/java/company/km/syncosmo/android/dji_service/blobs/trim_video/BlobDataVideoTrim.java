/*
 * Gson maps the JSON keys startTime and endTime onto two public millisecond fields, which the
 * getters return unchanged as the IVideoTrimParams view.
 */
package company.km.syncosmo.android.dji_service.blobs.trim_video;

import com.google.gson.annotations.SerializedName;

/**
 * The trim range saved on a video, in milliseconds.
 */
public class BlobDataVideoTrim implements IVideoTrimParams {
    @SerializedName("startTime")
    public long StartTime;

    @SerializedName("endTime")
    public long EndTime;

    @Override
    public long getStartTime() {
        return StartTime;
    }

    @Override
    public long getEndTime() {
        return EndTime;
    }
}
