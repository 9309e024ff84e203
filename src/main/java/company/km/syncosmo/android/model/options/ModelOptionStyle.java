package company.km.syncosmo.android.model.options;

import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.image_styles.StylesUtil;

/**
 * A style offered for choice, with the category it is offered in (null when none).
 */
public class ModelOptionStyle {
    private final IBlobStyle _style;
    private final String _categoryId;

    public ModelOptionStyle(IBlobStyle style, String categoryId) {
        _style = style;
        _categoryId = categoryId;
    }

    public IBlobStyle getValue() {
        return _style;
    }

    public String getCategoryId() {
        return _categoryId;
    }

    public String getStyleId() {
        return _style.getId();
    }

    /**
     * False for the "none" style.
     */
    public boolean withStyle() {
        return !StylesUtil.isNone(_style);
    }
}
