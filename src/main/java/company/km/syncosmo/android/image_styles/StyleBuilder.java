/*
 * Turns a style's list of named filter settings into a chain of GPUImage filters and renders a
 * bitmap through them. A static table maps each filter name to a lambda that builds the matching
 * GPUImage filter, returning null when a required value is missing. Both build overloads run every
 * style filter through that table and render the results as one GPUImageFilterGroup with a
 * GPUImage bound to the application context. The bitmap overload returns its input when no filters
 * result, while the file overload returns null then and decodes the file only when there is
 * something to apply.
 */
package company.km.syncosmo.android.image_styles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.dji_service.blobs.styles.StyleColor;
import company.km.syncosmo.android.dji_service.blobs.styles.StyleFilter;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.log.LogWriter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public class StyleBuilder {
    /**
     * Keys must match StyleFilter.Name exactly, case included; a name with no entry is mapped to
     * null by the build methods. The table is filled once in the static block and only read
     * afterwards.
     */
    private static final Map<String, Functions.IF1<GPUImageFilter, StyleFilter>> MAPPER = new HashMap<>();

    static {
        // Single-value entries go through safeFilter, so a missing value yields null instead of a
        // filter built with defaults.
        MAPPER.put("exposure", filter -> safeFilter(filter.getExposure(), GPUImageExposureFilter::new));
        MAPPER.put("brightness", filter -> safeFilter(filter.getBrightness(), GPUImageBrightnessFilter::new));
        MAPPER.put("contrast", filter -> safeFilter(filter.getContrast(), GPUImageContrastFilter::new));
        MAPPER.put("saturation", filter -> safeFilter(filter.getSaturation(), GPUImageSaturationFilter::new));
        MAPPER.put("vibrance", filter -> safeFilter(filter.getVibrance(), GPUImageVibranceFilter::new));
        MAPPER.put("gamma", filter -> safeFilter(filter.getGamma(), GPUImageGammaFilter::new));
        MAPPER.put("sharpen", filter -> safeFilter(filter.getSharpness(), GPUImageSharpenFilter::new));
        MAPPER.put("colorAdjuster", filter -> safeFilter(filter.getAdjustment(), GPUImageColorAdjusterFilter::new));
        // Two-value entries need both values; for example, temperature 5000 with no tint produces
        // no white balance filter at all.
        MAPPER.put("whiteBalance", filter -> safeFilter(filter.getTemperature(), filter.getTint(), GPUImageWhiteBalanceFilter::new));
        MAPPER.put("haze", filter -> safeFilter(filter.getDistance(), filter.getSlope(), GPUImageHazeFilter::new));
        MAPPER.put("rgbAdjustment", filter -> safeFilter(filter.getRed(), filter.getGreen(), filter.getBlue(), GPUImageRGBFilter::new));
        // Returns null when intensity is missing; otherwise only intensity is set and the matrix
        // keeps the filter's default.
        MAPPER.put("colorMatrix", filter -> {
            GPUImageColorMatrixFilter colorMatrixFilter = new GPUImageColorMatrixFilter();
            Float i = filter.getIntensity();
            if (i == null) return null;
            colorMatrixFilter.setIntensity(i);
            return colorMatrixFilter;
        });
        // Never returns null: a missing shadows value becomes 0 and a missing highlights value
        // becomes 1, so a style with neither still adds this filter.
        MAPPER.put("highlightsAndShadows", filter -> {
            float shadows = filter.getShadows() == null ? 0 : filter.getShadows();
            float highlights = filter.getHighlights() == null ? 1 : filter.getHighlights();
            return new GPUImageHighlightShadowFilter(shadows, highlights);
        });
        // Reuses the shadows and highlights values as tint intensities and sets only what the
        // style supplies, leaving the rest at the tint filter's own defaults; this entry also
        // always returns a filter.
        MAPPER.put("highlightAndShadowTint", filter -> {
            GPUImageHighlightShadowTintFilter tintFilter = new GPUImageHighlightShadowTintFilter();
            if (filter.getShadows() != null)
                tintFilter.setShadowTintIntensity(filter.getShadows());
            if (filter.getHighlights() != null)
                tintFilter.setHighlightTintIntensity(filter.getHighlights());
            if (filter.getShadowColor() != null) {
                StyleColor color = filter.getShadowColor();
                tintFilter.setShadowTintColor(color.Red, color.Green, color.Blue);
            }

            if (filter.getHighlightColor() != null) {
                StyleColor color = filter.getHighlightColor();
                tintFilter.setHighlightTintColor(color.Red, color.Green, color.Blue);
            }

            return tintFilter;
        });
    }

    private final IBlobStyle _style;

    public StyleBuilder(IBlobStyle style) {
        _style = style;
    }

    /**
     * Renders original through all mapped filters in style order as one group. recycle is passed
     * to GPUImage, which decides whether the input bitmap is recycled. When no filters result,
     * original itself is returned and recycle has no effect. Both log lines report the input size.
     */
    public Bitmap build(Bitmap original, boolean recycle) {
        List<GPUImageFilter> filters = Functions.<StyleFilter, GPUImageFilter>map(_style.getFilters(), filter -> {
            Functions.IF1<GPUImageFilter, StyleFilter> mapper = MAPPER.get(filter.Name);
            if (mapper != null) {
                return mapper.call(filter);
            } else
                return null;
        });
        Bitmap bitmap;
        LogWriter.d("IMAGE FILTER START: SIZE" + original.getWidth() + ":" + original.getHeight());
        if (!filters.isEmpty())
            bitmap = applyFilter(new GPUImage(ContextHelper.getApplication()), original, new GPUImageFilterGroup(filters), recycle);
        else
            bitmap = original;
        LogWriter.d("IMAGE FILTER END: SIZE " + original.getWidth() + ":" + original.getHeight());
        return bitmap;
    }

    /**
     * Uses the same mapping as the bitmap overload, but decodes the file only when filters exist
     * and returns null otherwise, so callers cannot rely on getting the unfiltered image back.
     */
    public Bitmap build(File original) {
        List<GPUImageFilter> filters = Functions.<StyleFilter, GPUImageFilter>map(_style.getFilters(), filter -> {
            Functions.IF1<GPUImageFilter, StyleFilter> mapper = MAPPER.get(filter.Name);
            if (mapper != null) {
                return mapper.call(filter);
            } else
                return null;
        });
        Bitmap bitmap = null;
        if (!filters.isEmpty()) {
            GPUImage imagePlayer = new GPUImage(ContextHelper.getApplication());
            imagePlayer.setFilter(new GPUImageFilterGroup(filters));
            bitmap = imagePlayer.getBitmapWithFilterApplied(BitmapFactory.decodeFile(original.getAbsolutePath()));
        }

        return bitmap;
    }

    /**
     * Sets the filter on the given GPUImage before rendering, since getBitmapWithFilterApplied
     * uses the filter currently set.
     */
    private static Bitmap applyFilter(GPUImage imageRender, Bitmap bitmapToRender, GPUImageFilter filter, boolean recycle) {
        imageRender.setFilter(filter);
        Bitmap bitmapWithFilterApplied = imageRender.getBitmapWithFilterApplied(bitmapToRender, recycle);

        return bitmapWithFilterApplied;
    }

    /**
     * Each safeFilter overload returns null if any value is null and otherwise calls factory with
     * the values in order.
     */
    private static GPUImageFilter safeFilter(Float value1, Functions.IF1<GPUImageFilter, Float> factory) {
        return value1 == null ? null : factory.call(value1);
    }

    private static GPUImageFilter safeFilter(Float value1, Float value2, Functions.IF2<GPUImageFilter, Float, Float> factory) {
        return value1 == null || value2 == null ? null : factory.call(value1, value2);
    }

    private static GPUImageFilter safeFilter(Float value1, Float value2, Float value3, Functions.IF3<GPUImageFilter, Float, Float, Float> factory) {
        return value1 == null || value2 == null || value3 == null ? null : factory.call(value1, value2, value3);
    }
}
