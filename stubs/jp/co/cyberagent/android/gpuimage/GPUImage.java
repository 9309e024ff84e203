package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for GPUImage 2.1.0's GPUImage, the renderer the app draws its styles with. The served
 * library renders through OpenGL ES (an EGL pixel buffer and a native helper), which cannot run on
 * the JVM, so this plain renderer takes the filter and hands back the bitmap unfiltered. The
 * library's filter classes are used as served. Compiled into the same output as the library's
 * classes, it replaces the library's GPUImage there.
 */
public class GPUImage {
    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return getBitmapWithFilterApplied(bitmap, false);
    }

    /**
     * A mutable copy; with recycle the source is recycled.
     */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (recycle)
            bitmap.recycle();
        return result;
    }
}
