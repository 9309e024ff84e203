/*
 * Glide bitmap transformation that applies one style through StyleBuilder, with cache identity
 * based only on the style's id. equals, hashCode and updateDiskCacheKey all use that id, so two
 * style objects with the same id but different filters share memory and disk cache entries.
 */
package company.km.syncosmo.android.image_styles;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;

import java.security.MessageDigest;

public class StyleTransformation extends BitmapTransformation {

    private static final String ID = "company.km.syncosmo.android.image_styles.StyleTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    private static final float SATURATION = 1.0f;
    /**
     * Evaluates to 0.0f because SATURATION is 1.0f.
     */
    private static final float BRIGHTNESS = 1.0f - SATURATION;

    private final StyleBuilder _builder;
    private final IBlobStyle _style;

    public StyleTransformation(IBlobStyle style) {
        this._style = style;
        this._builder = new StyleBuilder(style);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        return _builder.build(source,false);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StyleTransformation && _style.getId().equals(((StyleTransformation) o)._style.getId());
    }

    @Override
    public int hashCode() {
        return Util.hashCode(-825966621, Util.hashCode(_style.getId().hashCode()) );
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class ID goes in first, so this key differs from other transformations that hash the
        // same style id.
        messageDigest.update(ID_BYTES);
        messageDigest.update(_style.getId().getBytes(Key.CHARSET));
    }
}
