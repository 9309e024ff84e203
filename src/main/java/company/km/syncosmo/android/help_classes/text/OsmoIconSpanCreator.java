package company.km.syncosmo.android.help_classes.text;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DimenRes;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.help_classes.ContextHelper;

import java.util.regex.Pattern;

/**
 * Shows the Osmo icon in place of the mask "[osmo]" in a text.
 */
public class OsmoIconSpanCreator implements ISpanCreator {
    public static final Pattern MASK_PATTERN = Pattern.compile(Pattern.quote("[osmo]"));

    private final Integer _size;

    /**
     * The icon in its own size.
     */
    public OsmoIconSpanCreator() {
        _size = null;
    }

    /**
     * The icon as a square of the given dimension.
     */
    public OsmoIconSpanCreator(@DimenRes int size) {
        _size = ContextHelper.getResources().getDimensionPixelSize(size);
    }

    @Override
    public Object create(String match) {
        Drawable icon = ContextHelper.getDrawable(R.drawable.ic_osmo);
        if (_size == null)
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        else
            icon.setBounds(0, 0, _size, _size);
        return new ImageSpan(icon, ImageSpan.ALIGN_BASELINE);
    }
}
