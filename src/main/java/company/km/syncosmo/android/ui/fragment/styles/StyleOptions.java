package company.km.syncosmo.android.ui.fragment.styles;

import androidx.lifecycle.MutableLiveData;

import company.km.syncosmo.android.dji_service.blobs.styles.IBlobDataStyle;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.image_styles.StylesUtil;
import company.km.syncosmo.android.model.options.ModelOptionStyle;
import company.km.syncosmo.android.ui.custom.IStyleOptionsContext;

/**
 * The chosen style of the style editor. It starts at the given stored style, or at "none" when
 * there is none or its id is unknown; choosing an option sets getLive.
 */
public class StyleOptions {
    private final MutableLiveData<ModelOptionStyle> _live = new MutableLiveData<>();

    public StyleOptions(IStyleOptionsContext context, IBlobDataStyle style) {
        IBlobStyle blobStyle = StylesUtil.of(style);
        _live.setValue(new ModelOptionStyle(blobStyle == null ? StylesUtil.none() : blobStyle, null));
    }

    public MutableLiveData<ModelOptionStyle> getLive() {
        return _live;
    }

    public ModelOptionStyle getOptionStyle() {
        return _live.getValue();
    }
}
