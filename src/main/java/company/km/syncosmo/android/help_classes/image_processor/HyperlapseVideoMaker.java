package company.km.syncosmo.android.help_classes.image_processor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Size;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Level;
import com.arthenica.mobileffmpeg.LogMessage;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.BlobActionExportVideo;
import company.km.syncosmo.android.dji_service.blobs.styles.BlobDataStyle;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.help_classes.IErrorCode;
import company.km.syncosmo.android.help_classes.SDError;
import company.km.syncosmo.android.image_styles.StyleBuilder;
import company.km.syncosmo.android.image_styles.StylesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import org.apache.commons.io.FileUtils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * Makes a hyperlapse video from still frames. processImage brings each frame to the output size
 * with OpenCV (and applies the style) and keeps it in a frames folder beside the output; finalized
 * encodes the frames with ffmpeg (H.264) at the frame rate, one frame per image. Stabilization is
 * ffmpeg's deshake filter and smoothing its tmix filter. close deletes the frames.
 */
public class HyperlapseVideoMaker implements AutoCloseable {
    /**
     * Resize modes: crop the frame to fill the output size, or fit it inside with black bars.
     */
    public static final int RESIZE_FILL = 0;
    public static final int RESIZE_FIT = 1;
    private static final String FRAME_NAME = "%05d.jpg";

    /**
     * Told the encoded share of the video, from 0 to 1, while finalized runs.
     */
    public Functions.IAction1<Float> FfmpegProgressCallback;

    private final String _outPath;
    private final Size _size;
    private final int _stabilizationMode;
    private final int _resizeMode;
    private final boolean _smooth;
    private final int _frameRate;
    private final IBlobStyle _style;
    private final int _frames;
    private final File _framesDir;
    private int _framesCount;

    public HyperlapseVideoMaker(String outPath, Size size, int stabilizationMode, int resizeMode, boolean smooth, int frameRate, BlobDataStyle style, int frames) {
        _outPath = outPath;
        _size = size;
        _stabilizationMode = stabilizationMode;
        _resizeMode = resizeMode;
        _smooth = smooth;
        _frameRate = frameRate;
        IBlobStyle blobStyle = StylesUtil.of(style);
        _style = blobStyle == null || StylesUtil.isNone(blobStyle) ? null : blobStyle;
        _frames = frames;
        _framesDir = new File(outPath + "_frames");
        FileUtils.deleteQuietly(_framesDir);
        _framesDir.mkdirs();
    }

    /**
     * Adds the next frame. Throws NO_IMAGE when the file cannot be read as an image.
     */
    public void processImage(File file) throws SDError {
        Mat image = Imgcodecs.imread(file.getAbsolutePath());
        if (image.empty())
            throw new SDError(ErrorCode.NO_IMAGE);
        File frame = new File(_framesDir, String.format(Locale.US, FRAME_NAME, _framesCount));
        Mat resized = resize(image);
        image.release();
        boolean written = Imgcodecs.imwrite(frame.getAbsolutePath(), resized);
        resized.release();
        if (!written)
            throw new SDError(ErrorCode.FAILED_ENCODING);
        if (_style != null) {
            Bitmap styled = new StyleBuilder(_style).build(BitmapFactory.decodeFile(frame.getAbsolutePath()), true);
            try (OutputStream stream = new FileOutputStream(frame)) {
                styled.compress(Bitmap.CompressFormat.JPEG, 95, stream);
            } catch (Exception e) {
                throw new SDError(ErrorCode.FAILED_ENCODING);
            } finally {
                styled.recycle();
            }
        }
        _framesCount++;
    }

    /**
     * Scales by the larger ratio and crops the middle (fill), or by the smaller one and pads
     * with black (fit). For example, a 4000x3000 frame to 1920x1080 fills as 1920x1440 cropped to
     * its middle 1080 rows, and fits as 1440x1080 with 240 black columns each side.
     */
    private Mat resize(Mat image) {
        int width = _size.getWidth();
        int height = _size.getHeight();
        double ratioX = (double) width / image.cols();
        double ratioY = (double) height / image.rows();
        double ratio = _resizeMode == RESIZE_FIT ? Math.min(ratioX, ratioY) : Math.max(ratioX, ratioY);
        int scaledWidth = (int) Math.round(image.cols() * ratio);
        int scaledHeight = (int) Math.round(image.rows() * ratio);
        if (_resizeMode == RESIZE_FIT) {
            scaledWidth = Math.min(scaledWidth, width);
            scaledHeight = Math.min(scaledHeight, height);
        } else {
            scaledWidth = Math.max(scaledWidth, width);
            scaledHeight = Math.max(scaledHeight, height);
        }
        Mat scaled = new Mat();
        Imgproc.resize(image, scaled, new org.opencv.core.Size(scaledWidth, scaledHeight), 0, 0, Imgproc.INTER_AREA);
        if (_resizeMode == RESIZE_FIT) {
            Mat padded = new Mat();
            int left = (width - scaledWidth) / 2;
            int top = (height - scaledHeight) / 2;
            Core.copyMakeBorder(scaled, padded, top, height - scaledHeight - top, left, width - scaledWidth - left, Core.BORDER_CONSTANT, new Scalar(0, 0, 0));
            scaled.release();
            return padded;
        }
        Mat cropped = scaled.submat(new Rect((scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height));
        scaled.release();
        return cropped;
    }

    /**
     * Encodes the frames into the output file. A failed run throws FAILED_STABILIZATION when
     * stabilization was asked for, FAILED_ENCODING otherwise.
     */
    public void finalized() throws SDError {
        List<String> filters = new ArrayList<>();
        if (_stabilizationMode != 0)
            filters.add("deshake");
        if (_smooth)
            filters.add("tmix=frames=3");
        filters.add("format=yuv420p");
        String rate = String.valueOf(_frameRate);
        String[] command = {"-y", "-framerate", rate, "-i", new File(_framesDir, FRAME_NAME).getAbsolutePath(),
                "-vf", String.join(",", filters), "-preset", "ultrafast", "-c:v", "libx264", _outPath};
        Config.enableLogCallback(this::onLog);
        int code = FFmpeg.execute(command);
        Config.enableLogCallback(null);
        if (code != Config.RETURN_CODE_SUCCESS)
            throw new SDError(_stabilizationMode != 0 ? ErrorCode.FAILED_STABILIZATION : ErrorCode.FAILED_ENCODING);
    }

    /**
     * Reads ffmpeg's "time=" position against the video's length, frames over frame rate.
     */
    private void onLog(LogMessage message) {
        Functions.IAction1<Float> callback = FfmpegProgressCallback;
        if (callback == null || message.getLevel() != Level.AV_LOG_INFO || _frames <= 0)
            return;
        Matcher m = BlobActionExportVideo.TIME_PATTERN.matcher(message.getText());
        if (m.find()) {
            double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                    + Integer.parseInt(m.group(3)) + Integer.parseInt(m.group(4)) / 100.0;
            callback.run((float) Math.min(1.0, seconds * _frameRate / _frames));
        }
    }

    /**
     * Stops a running encode; finalized then throws.
     */
    public void cancel() {
        FFmpeg.cancel();
    }

    @Override
    public void close() {
        FileUtils.deleteQuietly(_framesDir);
    }

    public enum ErrorCode implements IErrorCode {
        NO_IMAGE(1, "NO IMAGE"),
        FAILED_ENCODING(2, "FAILED ENCODING"),
        FAILED_STABILIZATION(3, "FAILED STABILIZATION");

        private final int _code;
        private final String _message;

        ErrorCode(int code, String message) {
            _code = code;
            _message = message;
        }

        @Override
        public int getCode() {
            return _code;
        }

        @Override
        public String getMessage() {
            return _message;
        }
    }
}
