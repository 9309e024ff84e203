package company.km.syncosmo.android.dji_service.blobs.timelapse;

import com.google.gson.annotations.SerializedName;

import company.km.syncosmo.android.dji_service.blobs.styles.BlobDataStyle;

/**
 * Gson-filled hyperlapse settings kept in BlobData.TimeLapse and in the operation data. The frames
 * run from StartFrame to EndFrame (blob ids) in file order.
 */
public class BlobDataHyperLapse implements IHyperlapseParams {
    @SerializedName("startFrame")
    public String StartFrame;
    @SerializedName("endFrame")
    public String EndFrame;
    @SerializedName("framesCount")
    public int FramesCount;
    @SerializedName("outSize")
    public String OutSize = EHyperLapseOutSize.DEFAULT.value();
    /**
     * 0 none, otherwise ffmpeg's deshake filter steadies the frames.
     */
    @SerializedName("stabilizationMode")
    public int StabilizationMode;
    /**
     * 0 crops the frames to fill the output size, 1 fits them inside it with black bars.
     */
    @SerializedName("resizeMode")
    public int ResizeMode;
    /**
     * Non-zero blends neighbouring frames for smoother motion.
     */
    @SerializedName("smoothFrame")
    public int SmoothFrame;
    /**
     * Frames per second of the video.
     */
    @SerializedName("frameRate")
    public int FrameRate = 30;
    @SerializedName("style")
    public BlobDataStyle Style;

    public String getOutSize() {
        return OutSize;
    }

    public String getStartFrame() {
        return StartFrame;
    }

    public String getEndFrame() {
        return EndFrame;
    }

    @Override
    public BlobDataStyle getStyle() {
        return Style;
    }

    public int getStabilizationMode() {
        return StabilizationMode;
    }

    @Override
    public int getFramesCount() {
        return FramesCount;
    }
}
