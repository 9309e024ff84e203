/*
 * Burns watermark images into photos and panoramas and saves the result as JPEG, and builds
 * one-line summaries of size, resolution, frame count and frame rate for photos and videos. Both
 * watermark paths use the same pipeline: loadBitmap clears the old output and decodes the source,
 * watermarks and their target rectangles are collected in parallel lists, renderImage draws them
 * onto an ARGB copy, and compressBitmap writes the JPEG. One progress callback receives rising
 * fractions from 0.1 to 1.0 along the way. Failures surface as SDError carrying an ErrorCode, and
 * the decoded source and the bitmap handed to compressBitmap are recycled before returning. The
 * remaining static helpers size and place watermarks, map camera resolution and frame-rate values
 * to pixel sizes and labels, rasterize drawables and copy EXIF tags between files.
 */
package company.km.syncosmo.android.help_classes.image_processor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_module.helpers.Functions.IAction1;
import company.km.syncosmo.android.dji_service.blobs.IMediaBlob;
import company.km.syncosmo.android.dji_service.blobs.VideoInfo;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.dji_service.blobs.timelapse.EHyperLapseOutSize;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.IErrorCode;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder;
import company.km.syncosmo.android.help_classes.SDError;
import company.km.syncosmo.android.help_classes.StringHelper;
import company.km.syncosmo.android.image_styles.StyleBuilder;
import company.km.syncosmo.android.log.LogWriter;
import company.km.syncosmo.android.preference.IWatermarkProvider;

import dji.sdk.keyvalue.value.camera.CameraOrientation;
import dji.sdk.keyvalue.value.camera.VideoFrameRate;
import dji.sdk.keyvalue.value.camera.VideoResolution;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.opencv.android.OpenCVLoader;
import org.opencv.imgcodecs.Imgcodecs;

public class ImageProcessor {
    /**
     * Margin between a watermark and the image edges, as a fraction of image height;
     * watermarkPosition applies it to both axes.
     */
    public static final float K_WATERMARK_PADDING = 0.05f;
    /**
     * Cap on a watermark's longer side, as a fraction of the image's shorter side (see
     * scaledWatermarkSize).
     */
    public static final float K_WATERMARK_SCALE = 0.15f;
    /**
     * Margin for the second, full watermark in addWatermark; twice K_WATERMARK_PADDING, so that
     * watermark sits further in from the edges.
     */
    public static final float K_FULL_180_WATERMARK_PADDING = 0.1f;

    /**
     * Initializes OpenCV and decodes the saved file at path with Imgcodecs; the decoded matrix is
     * neither kept nor written back.
     */
    private static void changeImage(String path) {
        OpenCVLoader.initDebug();
        Imgcodecs.imread(path);
    }

    private static SDError error(ErrorCode code) {
        return new SDError(code);
    }

    /**
     * Deletes any existing output first, so a failed run never leaves an earlier result at that
     * path, then decodes src fully into memory. A missing file and a file BitmapFactory cannot
     * decode (decodeFile returns null) both end in NO_IMAGE. Reports progress 0.1 and 0.25.
     */
    private static Bitmap loadBitmap(File src, File output, IAction1<Float> progress) throws SDError {
        if (output.exists())
            output.delete();

        progress.run(0.1f);

        if (!src.exists()) {
            throw error(ErrorCode.NO_IMAGE);
        }

        Bitmap result = BitmapFactory.decodeFile(src.getPath());
        if (result == null) {
            throw error(ErrorCode.NO_IMAGE);
        }

        progress.run(0.25f);
        return result;
    }

    /**
     * Copies the source pixels onto a new ARGB_8888 bitmap of the same size, then draws each
     * watermark in list order, stretched to fill the Rect at the same index, so later entries
     * paint over earlier ones where they overlap. watermarkPositions must be at least as long as
     * watermarks. The source is left intact for the caller to recycle.
     */
    private static Bitmap renderImage(Bitmap originalBitmap, Size imageSize, List<Bitmap> watermarks, List<Rect> watermarkPositions, IAction1<Float> progress) {
        Bitmap bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        progress.run(0.45f);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(originalBitmap, 0, 0, null);
        progress.run(0.65f);

        for (int i = 0; i < watermarks.size(); i++) {
            canvas.drawBitmap(
                    watermarks.get(i),
                    null,
                    watermarkPositions.get(i),
                    null);
        }

        // Detaches the canvas so the returned bitmap is no longer drawn through it.
        canvas.setBitmap(null);
        progress.run(0.7f);

        return bitmap;
    }

    /**
     * Writes bitmap as a JPEG at quality 95, and try-with-resources closes the stream. A false
     * return from compress becomes CANT_COMPRESS; any other failure, such as an output path that
     * cannot be opened, becomes CANT_SAVE.
     */
    private static void compressBitmap(Bitmap bitmap,  File output, IAction1<Float> progress) throws Exception {
        try (OutputStream stream = new FileOutputStream(output)) {
            progress.run(0.75f);

            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)) {
                progress.run(0.95f);
                stream.flush();
            } else {
                throw error(ErrorCode.CANT_COMPRESS);
            }

        } catch (SDError sdError) {
            // Rethrown as is so the generic handler below does not relabel CANT_COMPRESS as
            // CANT_SAVE.
            throw sdError;
        } catch (Exception e) {
            throw error(ErrorCode.CANT_SAVE);
        }
    }

    /**
     * Stretches the provider's top and bottom watermarks to the full image width and lays them
     * along the top and bottom edges. watermarkPosition picks which edge each one takes, and
     * isHalfPano drops the bottom one. The style, if any, is applied to the photo before the
     * watermarks are drawn, so the watermarks stay unstyled. Returns the size of the styled image.
     */
    public static Size addPanoWatermark(File src, MediaConfigsHolder.EPanoWatermarkPosition watermarkPosition, File output, boolean isHalfPano, IAction1<Float> progress, IBlobStyle style, IWatermarkProvider provider) throws SDError {
        //Load original bitmap
        Bitmap originalBitmap = loadBitmap(src, output, progress);

        if(style != null){
            StyleBuilder builder = new StyleBuilder(style);
            originalBitmap = builder.build(originalBitmap, true);
        }

        // Taken after styling, so placement uses the styled bitmap's size.
        Size imageSize = new Size(originalBitmap.getWidth(), originalBitmap.getHeight());

        List<Bitmap> watermarks = new ArrayList<>();
        List<Rect> watermarkPositions = new ArrayList<>();

        Bitmap topWatermark = provider.getTopWatermark();
        if(topWatermark != null){

            // Scale that makes the watermark exactly as wide as the image while keeping its aspect
            // ratio: a 2000x400 watermark on an 8000-pixel-wide image gets scale 4.0 and becomes
            // 8000x1600.
            float scale = (float)imageSize.getWidth() / topWatermark.getWidth();
            Size newSize = new Size((int)(topWatermark.getWidth() * scale), (int)(topWatermark.getHeight() * scale));

            watermarks.add(topWatermark);

            // TOP and TOP_BOTTOM put the top watermark flush with the top edge; any other value
            // puts it flush with the bottom edge, with its rectangle ending at the image height.
            if(watermarkPosition == MediaConfigsHolder.EPanoWatermarkPosition.TOP || watermarkPosition == MediaConfigsHolder.EPanoWatermarkPosition.TOP_BOTTOM){
                watermarkPositions.add(new Rect(0,0, newSize.getWidth(), newSize.getHeight()));
            } else {
                watermarkPositions.add(new Rect(0, imageSize.getHeight() - newSize.getHeight(), newSize.getWidth(), imageSize.getHeight()));
            }
        }

        // A half panorama gets only the top watermark.
        if(!isHalfPano){
            Bitmap bottomWatermark = provider.getBottomWatermark();
            if(bottomWatermark != null){

                float scale = (float)imageSize.getWidth() / bottomWatermark.getWidth();
                Size newSize = new Size((int)(bottomWatermark.getWidth() * scale), (int)(bottomWatermark.getHeight() * scale));

                watermarks.add(bottomWatermark);

                // Mirrors the top watermark's choice, so the bottom watermark takes whichever edge
                // the top one did not.
                if(watermarkPosition == MediaConfigsHolder.EPanoWatermarkPosition.TOP || watermarkPosition == MediaConfigsHolder.EPanoWatermarkPosition.TOP_BOTTOM){
                    watermarkPositions.add(new Rect(0, imageSize.getHeight() - newSize.getHeight(), newSize.getWidth(), imageSize.getHeight()));
                } else {
                    watermarkPositions.add(new Rect(0,0, newSize.getWidth(), newSize.getHeight()));
                }
            }
        }

        Bitmap resultBitmap = renderImage(originalBitmap, imageSize, watermarks, watermarkPositions, progress);
        // Recycled right after rendering, since renderImage has already copied its pixels.
        originalBitmap.recycle();

        // Recycles the bitmaps the provider returned, so the provider must hand out bitmaps it
        // does not reuse after this call.
        for(Bitmap wm : watermarks)
            wm.recycle();

        // Same error mapping as compressBitmap; the finally frees the result whether or not saving
        // succeeds.
        try {
            compressBitmap(resultBitmap, output, progress);
        } catch (SDError sdError) {
            throw sdError;
        } catch (Exception e) {
            throw error(ErrorCode.CANT_SAVE);
        } finally {
            resultBitmap.recycle();
        }

        progress.run(1.0f);
        return imageSize;
    }


    /**
     * Convenience overload that applies no style.
     */
    public static Size addWatermark(File img, File watermark, File watermarkFullWatermark, File output, MediaConfigsHolder.EWatermarkPosition watermarkPosition, IAction1<Float> progress) throws SDError {
        return addWatermark(img, watermark, watermarkFullWatermark, output, watermarkPosition, progress, null);
    }

    /**
     * Draws one corner watermark, and optionally a larger second one, onto the photo and saves it
     * as JPEG. Unlike addPanoWatermark, the style is applied after the watermarks are drawn, so
     * they are styled together with the photo. The returned size is that of the unstyled source.
     */
    public static Size addWatermark(File src, File watermarkFile, File watermarkFullWatermark, File output, MediaConfigsHolder.EWatermarkPosition watermarkPosition, IAction1<Float> progress, IBlobStyle style) throws SDError {
        //Load original bitmap
        Bitmap originalBitmap = loadBitmap(src, output, progress);

        //Load watermark bitmap
        Bitmap watermarkBitmap = null;
        Bitmap watermarkFullBitmap = null;
        try {
            if (watermarkFile != null && watermarkFile.exists()) {
                // A fresh ObjectKey per call plus no disk cache makes Glide decode the file anew
                // each time, so a watermark file replaced at the same path is not served from
                // cache.
                watermarkBitmap = Glide.with(ContextHelper.getApplication())
                        .asBitmap()
                        .signature(new ObjectKey(new Object()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(watermarkFile.getPath())
                        .submit()
                        .get();
            } else {
                // Without a usable watermark file, falls back to the bundled drawable resource.
                watermarkBitmap = Glide.with(ContextHelper.getApplication())
                        .asBitmap()
                        .load(R.drawable.ic_export_watermark)
                        .submit()
                        .get();
            }


        } catch (Exception e) {
        }

        progress.run(0.35f);

        // Any Glide failure above is swallowed and leaves watermarkBitmap null, which ends here in
        // NO_WATERMARK after the decoded source is freed.
        if (watermarkBitmap == null) {
            originalBitmap.recycle();
            throw error(ErrorCode.NO_WATERMARK);
        }

        //Render original image and watermark

        Size imageSize = new Size(originalBitmap.getWidth(), originalBitmap.getHeight());
        Size watermarkSize = new Size(watermarkBitmap.getWidth(), watermarkBitmap.getHeight());

        // Example: on a 4000x3000 photo the longer watermark side is capped at 3000 * 0.15 = 450,
        // so a 1000x500 watermark becomes 450x225.
        watermarkSize = scaledWatermarkSize(imageSize, watermarkSize, K_WATERMARK_SCALE);

        // With 5% padding the margin on that photo is 3000 * 0.05 = 150 px on both axes, so
        // BOTTOM_RIGHT places the 450x225 watermark at (4000-450-150, 3000-225-150) = (3400,
        // 2625).
        Point watermarkPos = watermarkPosition(watermarkPosition, imageSize, watermarkSize, K_WATERMARK_PADDING);

        // watermarks and watermarkPositions are parallel lists: entry i of one belongs to entry i
        // of the other.
        List<Bitmap> watermarks = Functions.toArrayList(watermarkBitmap);
        List<Rect> watermarkPositions = Functions.toArrayList(new Rect(watermarkPos.x, watermarkPos.y, watermarkPos.x + watermarkSize.getWidth(), watermarkPos.y + watermarkSize.getHeight()));

        // The second watermark is optional: if its file is absent or loading fails, the exception
        // is ignored and only the first watermark is drawn.
        if(watermarkFullWatermark != null && watermarkFullWatermark.exists()){
            try{

                MediaConfigsHolder.EWatermarkPosition watermarkPositionFull = MediaConfigsHolder.watermarkOppositePosition(watermarkPosition);

                watermarkFullBitmap = Glide.with(ContextHelper.getApplication())
                        .asBitmap()
                        .load(watermarkFullWatermark)
                        .submit()
                        .get();

                if(watermarkFullBitmap != null){

                    Size watermarkFullSourceSize = new Size(watermarkFullBitmap.getWidth(), watermarkFullBitmap.getHeight());
                    // Sized from its own dimensions with the same 15% cap and then enlarged by
                    // 1.5, so it can exceed the cap: a 1000x500 source on a 4000x3000 photo
                    // becomes 450x225, then 675x337.
                    watermarkSize = scaledWatermarkSize(imageSize, watermarkFullSourceSize, K_WATERMARK_SCALE);
                    watermarkSize = new Size((int)(watermarkSize.getWidth() * 1.5), (int)(watermarkSize.getHeight() * 1.5));

                    // Placed with the larger 10% padding, which is 300 px on a 3000-pixel-high
                    // photo.
                    watermarkPos = watermarkPosition(watermarkPositionFull, imageSize, watermarkSize, K_FULL_180_WATERMARK_PADDING);

                    watermarks.add(watermarkFullBitmap);
                    watermarkPositions.add(new Rect(watermarkPos.x, watermarkPos.y, watermarkPos.x + watermarkSize.getWidth(), watermarkPos.y + watermarkSize.getHeight()));
                }
            } catch (Exception e)
            {

            }

        }

        progress.run(0.4f);

        Bitmap resultBitmap = renderImage(originalBitmap, imageSize, watermarks, watermarkPositions, progress);

        // Styling happens after rendering, so it also affects the watermarks; imageSize still
        // reflects the source.
        if(style != null){
            StyleBuilder builder = new StyleBuilder(style);
            resultBitmap = builder.build(resultBitmap, true);
        }

        // Freed only after rendering, because renderImage reads from it.
        originalBitmap.recycle();

        try {
            compressBitmap(resultBitmap, output, progress);
        } catch (SDError sdError) {
            throw sdError;
        } catch (Exception e) {
            throw error(ErrorCode.CANT_SAVE);
        } finally {
            resultBitmap.recycle();
        }

        // Runs after compressBitmap has closed its stream, so the file is complete when it is read
        // back.
        changeImage(output.getAbsolutePath());

        progress.run(1.0f);
        return imageSize;
    }

    /**
     * Returns the top-left corner for a watermark of watermarkSize in the requested corner. Both
     * offsets come from the image height, so the horizontal and vertical margins have the same
     * pixel count. BOTTOM_LEFT and any value not listed take the default bottom-left branch. The
     * result is not clamped, so a watermark wider than the image minus the margin gets a negative
     * x.
     */
    public static Point watermarkPosition(MediaConfigsHolder.EWatermarkPosition watermarkPosition, Size imageSize, Size watermarkSize, float padding) {

        int deltaX = (int) ((float) imageSize.getHeight() * padding);
        int deltaY = (int) ((float) imageSize.getHeight() * padding);

        Point watermarkPos;
        switch (watermarkPosition) {
            case TOP_RIGHT: {
                watermarkPos = new Point(imageSize.getWidth() - watermarkSize.getWidth() - deltaX, deltaY);
                break;
            }
            case TOP_LEFT: {
                watermarkPos = new Point(deltaX, deltaY);
                break;
            }
            case BOTTOM_RIGHT: {
                watermarkPos = new Point(imageSize.getWidth() - watermarkSize.getWidth() - deltaX, imageSize.getHeight() - watermarkSize.getHeight() - deltaY);
                break;
            }
            default: {
                watermarkPos = new Point(deltaX, imageSize.getHeight() - watermarkSize.getHeight() - deltaY);
            }
        }
        return watermarkPos;
    }

    /**
     * Limits the watermark's longer side to scaleRate times the image's shorter side while keeping
     * its aspect ratio. A watermark already below the cap keeps its size, because the min never
     * enlarges it. A square watermark takes the width branch, and both sides are truncated toward
     * zero when converted to int.
     */
    public static Size scaledWatermarkSize(Size imageSize, Size watermarkSize, float scaleRate) {
        float maxWatermarkSz = Math.min(imageSize.getHeight(), imageSize.getWidth()) * scaleRate;
        float w = 0.0f;
        float h = 0.0f;
        if (watermarkSize.getHeight() > watermarkSize.getWidth()) {
            h = Math.min(maxWatermarkSz, watermarkSize.getHeight());
            w = ((float) watermarkSize.getWidth() / (float) watermarkSize.getHeight()) * h;
        } else {
            w = Math.min(maxWatermarkSz, watermarkSize.getWidth());
            h = ((float) watermarkSize.getHeight() / (float) watermarkSize.getWidth()) * w;
        }

        return new Size((int) w, (int) h);
    }


    /**
     * Builds the info line for a photo: its dimensions when known, a frame count for hyperlapses,
     * and the byte size reported by src rather than the file length. When no positive width and
     * height are found, the line shows only the frame count and size.
     */
    public static CharSequence getImageInfo(IMediaBlob src, File photoFile) {
        int w = -1;
        int h = -1;
        if (photoFile != null && photoFile.exists()) {

            // For RAW and panorama files the dimensions come from the first metadata directory
            // whose 0x00FE tag equals 0; the loop stops at that directory.
            if (src.isRAW() || src.isPano()) {
                // Take the size of the main image (NewSubfileType == 0)
                try {
                    Metadata md = ImageMetadataReader.readMetadata(photoFile);
                    Iterator<Directory> directories = md.getDirectories().iterator();
                    while (directories.hasNext()) {
                        Directory directory = directories.next();
                        if (directory.containsTag(0x00FE)) {
                            if (directory.getInt(0x00FE) == 0) {
                                w = directory.getInt(0x0100);
                                h = directory.getInt(0x0101);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A metadata read failure is only logged; w and h stay -1, so the header read
                    // below is used.
                    LogWriter.e(e);
                }
            }

            // Also covers other formats and RAW or pano files without a matching directory,
            // reading only the header bounds.
            if (w < 0 || h < 0) {
                BitmapFactory.Options options = getImageOptions(photoFile);
                w = options.outWidth;
                h = options.outHeight;
            }
        }

        int framesCount = 1;
        // Only hyperlapses report more than one frame; formatImageProperties adds the frames part
        // only when the count exceeds 1.
        if (src.isHyperLapse()) {
            framesCount = src.getHyperlapseParams().getFramesCount();
        }

        return formatImageProperties(src.size(), w, h, framesCount);
    }

    /**
     * Variant without a file: the dimensions stay unknown (-1), so the result is either "[N
     * frames] size" for hyperlapses or just the size.
     */
    public static CharSequence getImageInfo(IMediaBlob src) {
        int w = -1;
        int h = -1;

        int framesCount = 1;
        if (src.isHyperLapse()) {
            framesCount = src.getHyperlapseParams().getFramesCount();
        }

        return formatImageProperties(src.size(), w, h, framesCount);
    }

    @NonNull
    private static BitmapFactory.Options getImageOptions(File photoFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
        return options;
    }

    /**
     * Formats a byte count with two decimals in binary units, where 1 KB is 1024 bytes. Example:
     * 1,572,864 bytes is below the GB threshold and divides by 1,048,576 to "1.50 MB". Values
     * under 1 KB still show in KB (512 bytes gives "0.50 KB"), and 1 TB or more returns an empty
     * string. DecimalFormat follows the default locale, so the decimal separator can differ from
     * the Locale.US strings around it.
     */
    public static String getStringSizeLengthFile(long size) {
        DecimalFormat df = new DecimalFormat("0.00");

        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTb = sizeGb * sizeKb;

        if (size < sizeMb)
            return df.format(size / sizeKb) + " KB";
        else if (size < sizeGb)
            return df.format(size / sizeMb) + " MB";
        else if (size < sizeTb)
            return df.format(size / sizeGb) + " GB";

        return "";
    }

    /**
     * Builds the info line for a video file from its container metadata plus the frame rate in
     * videoInfo; returns an empty string when the file is null or missing.
     */
    public static CharSequence getVideoInfo(File videoFile, VideoInfo videoInfo) {
        if (videoFile != null && videoFile.exists()) {

            // The frame-rate label from videoInfo takes priority; the file's own capture frame
            // rate is read only when that code has no mapping.
            String fps = getVideoFrameRate(videoInfo.getVideoFrameRate());

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoFile.getAbsolutePath());

                String ws = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String hs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                // A missing width or height becomes -1, which formatVideoProperties treats as
                // unknown, so only the file size is shown.
                int w = ws == null ? -1 : Integer.parseInt(ws);
                int h = hs == null ? -1 : Integer.parseInt(hs);

                // METADATA_KEY_CAPTURE_FRAMERATE is queried only above API 23; a failure is logged
                // and leaves fps null.
                if (fps == null && Build.VERSION.SDK_INT > 23) {
                    try {
                        String frameRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);

                        if (!StringHelper.isEmpty(frameRate)) {
                            fps = frameRate;
                        }
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }

                return formatVideoProperties(videoFile.length(), w, h, fps, videoInfo.getVideoCodec());
            } finally {
                // release runs on every exit, including the return above, and its own failures are
                // only logged, so they cannot replace the returned value.
                try {
                    retriever.release();
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
        }
        return "";
    }

    @NonNull
    private static String formatImageProperties(long size, int w, int h, int framesCount) {
        if (w > 0 && h > 0 && framesCount > 1) {
            return String.format(Locale.US, "%d x %d [%d frames] %s", w, h, framesCount, getStringSizeLengthFile(size));
        } else if (w > 0 && h > 0) {
            return formatMediaFile(size, w, h);
        } else if (framesCount > 1) {
            return String.format(Locale.US, "[%d frames] %s", framesCount, getStringSizeLengthFile(size));
        }

        return getStringSizeLengthFile(size);
    }

    @NonNull
    private static String formatVideoProperties(long size, int w, int h, String fps, int codec) {
        if (w >= 0 && h >= 0) {

            String codeContainer = getVideoEncodeType(null);

            if (fps != null && codeContainer != null) {
                return String.format(Locale.US, "%d x %d [%s FPS / %s] %s", w, h, fps, codeContainer, getStringSizeLengthFile(size));
            } else if (fps != null) {
                return String.format(Locale.US, "%d x %d [%s FPS] %s", w, h, fps, getStringSizeLengthFile(size));
            } else if (codeContainer != null) {
                return String.format(Locale.US, "%d x %d [%s] %s", w, h, codeContainer, getStringSizeLengthFile(size));
            } else
                return formatMediaFile(size, w, h);
        }
        return getStringSizeLengthFile(size);
    }

    @NonNull
    private static String formatMediaFile(long size, int w, int h) {
        return String.format(Locale.US, "%d x %d %s", w, h, getStringSizeLengthFile(size));
    }

    /**
     * Builds the video info line from camera values alone, without a file. An unrecognised
     * resolution code yields the size only, and for a camera turned CW90 or CW270 the width and
     * height are swapped, so 3840x2160 is shown as "2160 x 3840".
     */
    public static CharSequence getVideoInfo(VideoInfo videoInfo, long size) {
        VideoResolution videoResolution = VideoResolution.find(videoInfo.getResolution());

        if (videoResolution == null) return getStringSizeLengthFile(size);

        Rect videoSize = getVideoSize(videoResolution);

        CameraOrientation orientation = CameraOrientation.find(videoInfo.getOrientation());
        if (orientation == CameraOrientation.CW90 || orientation == CameraOrientation.CW270) {
            return formatVideoProperties(size, videoSize.height(), videoSize.width(), getVideoFrameRate(videoInfo.getVideoFrameRate()), videoInfo.getVideoCodec());
        } else {
            return formatVideoProperties(size, videoSize.width(), videoSize.height(), getVideoFrameRate(videoInfo.getVideoFrameRate()), videoInfo.getVideoCodec());
        }
    }

    /**
     * Translates a hyperlapse output size through mapResolution; sizes without a mapping end up as
     * an empty Rect.
     */
    public static Rect getVideoSize(EHyperLapseOutSize resolution) {
        return getVideoSize(mapResolution(resolution));
    }

    /**
     * Returns a Rect at the origin whose width and height are the resolution's pixel size. null,
     * UNKNOWN and any value without a case give a 0x0 Rect.
     */
    public static Rect getVideoSize(VideoResolution resolution) {
        if (resolution == null || resolution == VideoResolution.UNKNOWN) return new Rect();

        int w = 0;
        int h = 0;
        switch (resolution) {
            case RESOLUTION_640x480:
                w = 640;
                h = 480;
                break;
            case RESOLUTION_640x512:
                w = 640;
                h = 512;
                break;
            case RESOLUTION_1280x720:
                w = 1280;
                h = 720;
                break;
            case RESOLUTION_1920x1080:
                w = 1920;
                h = 1080;
                break;
            case RESOLUTION_2048x1080:
                w = 2048;
                h = 1080;
                break;
            case RESOLUTION_2688x1512:
                w = 2688;
                h = 1512;
                break;
            case RESOLUTION_3840x2160:
                w = 3840;
                h = 2160;
                break;
            case RESOLUTION_3840x1572:
                w = 3840;
                h = 1572;
                break;
            case RESOLUTION_4096x2160:
                w = 4096;
                h = 2160;
                break;
            case RESOLUTION_4608x2160:
                w = 4608;
                h = 2160;
                break;
            case RESOLUTION_4608x2592:
                w = 4608;
                h = 2592;
                break;
            case RESOLUTION_5280x2160:
                w = 5280;
                h = 2160;
                break;
            case RESOLUTION_5280x2972:
                w = 5280;
                h = 2972;
                break;
            case RESOLUTION_5760x3240:
                w = 5760;
                h = 3240;
                break;
            case RESOLUTION_6016x3200:
                w = 6016;
                h = 3200;
                break;
            case RESOLUTION_2704x1520:
                w = 2704;
                h = 1520;
                break;
            case RESOLUTION_2720x1530:
                w = 2720;
                h = 1530;
                break;
            // RESOLUTION_MAX maps to the same size as RESOLUTION_5280x2972.
            case RESOLUTION_MAX:
                w = 5280;
                h = 2972;
                break;
        }
        return new Rect(0, 0, w, h);
    }

    /**
     * Maps a camera frame-rate code to the label shown in info lines. The plain rates get
     * fractional labels where listed, e.g. RATE_30FPS shows "29.97" while RATE_PRECISE_30FPS shows
     * "30". Unknown codes and unlisted rates return null, which makes getVideoInfo fall back to
     * file metadata and makes the formatters leave out the FPS part.
     */
    private static String getVideoFrameRate(int videoFrameRate) {
        VideoFrameRate rate = VideoFrameRate.find(videoFrameRate);
        if (rate == null)
            return null;

        switch (rate) {
            case RATE_50FPS:
                return "50";
            case RATE_60FPS:
                return "59.94";
            case RATE_24FPS:
                return "23.976";
            case RATE_30FPS:
                return "29.97";
            case RATE_25FPS:
                return "25";
            case RATE_48FPS:
                return "47.95";
            case RATE_120FPS:
                return "120";
            case RATE_240FPS:
                return "240";
            case RATE_96FPS:
                return "96";
            case RATE_400FPS:
                return "400";
            case RATE_480FPS:
                return "480";
            case RATE_90FPS:
                return "90";
            case RATE_180FPS:
                return "180";
            case RATE_8DOT7_FPS:
                return "8.7";
            case RATE_PRECISE_24FPS:
                return "24";
            case RATE_PRECISE_30FPS:
                return "30";
            case RATE_PRECISE_48FPS:
                return "48";
            case RATE_PRECISE_60FPS:
                return "60";
            case RATE_100FPS:
                return "100";
            case RATE_200FPS:
                return "200";
            case RATE_192FPS:
                return "192";
        }

        return null;
    }

    private static String getVideoEncodeType(Objects videoCodec) {
        return null;
    }

    private static String slowVideo() {
        return ContextHelper.getString(R.string.slow_video);
    }


    /**
     * Rasterizes a drawable, vector ones included, into a new ARGB_8888 bitmap at its intrinsic
     * size, and returns null if the resource cannot be resolved. The drawable must report a
     * positive intrinsic width and height, since Bitmap.createBitmap rejects non-positive
     * dimensions.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable starts with empty bounds and would draw nothing, so its bounds are stretched
        // to the whole canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Only the five listed hyperlapse sizes map to a camera resolution; any other value returns
     * UNKNOWN.
     */
    public static VideoResolution mapResolution(EHyperLapseOutSize resolution) {
        VideoResolution r = VideoResolution.UNKNOWN;
        switch (resolution) {
            case SIZE_640_480:
                r = VideoResolution.RESOLUTION_640x480;
                break;
            case SIZE_1280_720:
                r = VideoResolution.RESOLUTION_1280x720;
                break;
            case SIZE_1920_1080:
                r = VideoResolution.RESOLUTION_1920x1080;
                break;
            case SIZE_2704_1520:
                r = VideoResolution.RESOLUTION_2704x1520;
                break;
            case SIZE_3840_2160:
                r = VideoResolution.RESOLUTION_3840x2160;
                break;


        }
        return r;
    }

    /**
     * Reads only the header, so even large files are measured without decoding pixels; for an
     * unreadable file the returned size has non-positive dimensions.
     */
    public static Size getImageSize(File originalImageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originalImageFile.getAbsolutePath(), options);

        return new Size(options.outWidth, options.outHeight);
    }

    /**
     * Failure reasons carried by SDError from the watermark paths: NO_IMAGE from loadBitmap,
     * NO_WATERMARK when the first watermark cannot be loaded, and CANT_COMPRESS and CANT_SAVE from
     * writing the JPEG. Each pairs a numeric code with a message exposed through IErrorCode.
     */
    public static enum ErrorCode implements IErrorCode {
        NO_IMAGE(1, "NO IMAGE"),
        NO_WATERMARK(2, "NO WATERMARK"),
        CANT_COMPRESS(3, "CANT_COMPRESS"),
        CANT_SAVE(4, "CANT SAVE"),
        ;

        int _code;
        String _message;

        ErrorCode(int code, String message) {
            this._code = code;
            this._message = message;
        }

        @Override
        public int getCode() {
            return this._code;

        }

        @Override
        public String getMessage() {
            return this._message;
        }
    }

    /**
     * Copies the listed EXIF tags from original onto copy and rewrites copy's file. A tag missing
     * from the original is skipped, so any value copy already holds for it stays. IOExceptions
     * from reading either file or from saving propagate to the caller.
     */
    public static void copyExif(File original, File copy) throws IOException {
        try {
            // "ISO" is given as a literal tag name rather than an ExifInterface constant.
            String[] attributes = new String[]{
                    ExifInterface.TAG_IMAGE_DESCRIPTION,
                    ExifInterface.TAG_MAKE,
                    ExifInterface.TAG_MODEL,
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.TAG_SOFTWARE,
                    ExifInterface.TAG_Y_CB_CR_POSITIONING,
                    ExifInterface.TAG_EXPOSURE_TIME,
                    ExifInterface.TAG_F_NUMBER,
                    ExifInterface.TAG_EXPOSURE_PROGRAM,
                    "ISO",
                    ExifInterface.TAG_EXIF_VERSION,
                    ExifInterface.TAG_DATETIME_ORIGINAL,
                    ExifInterface.TAG_DATETIME_DIGITIZED,
                    ExifInterface.TAG_DATETIME,
                    ExifInterface.TAG_COMPONENTS_CONFIGURATION,
                    ExifInterface.TAG_COMPRESSED_BITS_PER_PIXEL,
                    ExifInterface.TAG_APERTURE_VALUE,
                    ExifInterface.TAG_MAX_APERTURE_VALUE,
                    ExifInterface.TAG_SUBJECT_DISTANCE,
                    ExifInterface.TAG_METERING_MODE,
                    ExifInterface.TAG_LIGHT_SOURCE,
                    ExifInterface.TAG_FLASH,
                    ExifInterface.TAG_FOCAL_LENGTH,
                    ExifInterface.TAG_FLASHPIX_VERSION,
                    ExifInterface.TAG_COLOR_SPACE,
                    ExifInterface.TAG_INTEROPERABILITY_INDEX,
                    ExifInterface.TAG_EXPOSURE_INDEX,
                    ExifInterface.TAG_FILE_SOURCE,
                    ExifInterface.TAG_SCENE_TYPE,
                    ExifInterface.TAG_CUSTOM_RENDERED,
                    ExifInterface.TAG_EXPOSURE_MODE,
                    ExifInterface.TAG_WHITE_BALANCE,
                    ExifInterface.TAG_DIGITAL_ZOOM_RATIO,
                    ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM,
                    ExifInterface.TAG_SCENE_CAPTURE_TYPE,
                    ExifInterface.TAG_GAIN_CONTROL,
                    ExifInterface.TAG_CONTRAST,
                    ExifInterface.TAG_SATURATION,
                    ExifInterface.TAG_SHARPNESS,
                    ExifInterface.TAG_DEVICE_SETTING_DESCRIPTION,
                    ExifInterface.TAG_SUBJECT_DISTANCE_RANGE,
                    ExifInterface.TAG_LENS_SPECIFICATION,
                    ExifInterface.TAG_LENS_MAKE,
                    ExifInterface.TAG_LENS_MODEL,
                    ExifInterface.TAG_GPS_VERSION_ID,
                    ExifInterface.TAG_GPS_LATITUDE_REF,
                    ExifInterface.TAG_GPS_LATITUDE,
                    ExifInterface.TAG_GPS_LONGITUDE,
                    ExifInterface.TAG_GPS_LONGITUDE_REF,
                    ExifInterface.TAG_GPS_ALTITUDE,
                    ExifInterface.TAG_GPS_ALTITUDE_REF,
                    ExifInterface.TAG_COMPRESSION,
                    ExifInterface.TAG_THUMBNAIL_IMAGE_LENGTH,
            };

            ExifInterface originalExif = new ExifInterface(original.getAbsolutePath());
            ExifInterface copyExif = new ExifInterface(copy.getAbsolutePath());

            for (String attr : attributes) {
                String value = originalExif.getAttribute(attr);
                if (value != null) copyExif.setAttribute(attr, value);
            }
            // setAttribute changes only the in-memory tags; saveAttributes writes them back into
            // copy's file.
            copyExif.saveAttributes();

        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * Callback contract for a watermarking job: progress fractions, then either the result file or
     * an SDError, plus the corner the caller wants the watermark in.
     */
    public interface ImageProcessorCallback {
        void progress(float progress);

        void onSuccess(File file);

        void onFailure(SDError error);

        MediaConfigsHolder.EWatermarkPosition watermarkPosition();
    }

}
