package company.km.syncosmo.android.image_styles;

import com.google.gson.Gson;

import company.km.syncosmo.android.dji_service.blobs.styles.BlobStyle;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobDataStyle;
import company.km.syncosmo.android.dji_service.blobs.styles.IBlobStyle;
import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.log.LogWriter;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The style definitions, read once from the bundled assets file styles.json and looked up by id.
 * The "none" style has no filters.
 */
public class StylesUtil {
    private static final String STYLES_FILE = "styles.json";
    private static final String NONE = "none";
    private static Map<String, IBlobStyle> _styles;

    private StylesUtil() {
    }

    /**
     * The definition of a stored style; null for no style or an id the file does not define.
     */
    public static IBlobStyle of(IBlobDataStyle style) {
        return style == null ? null : styles().get(style.getId());
    }

    public static IBlobStyle none() {
        return styles().get(NONE);
    }

    public static boolean isNone(IBlobStyle style) {
        return NONE.equals(style.getId());
    }

    /**
     * A file that cannot be read is logged and leaves no styles.
     */
    private static synchronized Map<String, IBlobStyle> styles() {
        if (_styles == null) {
            Map<String, IBlobStyle> styles = new HashMap<>();
            try (Reader reader = new InputStreamReader(ContextHelper.getApplication().getAssets().open(STYLES_FILE), StandardCharsets.UTF_8)) {
                for (BlobStyle style : new Gson().fromJson(reader, BlobStyle[].class))
                    styles.put(style.getId(), style);
            } catch (Exception e) {
                LogWriter.e(e);
            }
            _styles = styles;
        }
        return _styles;
    }
}
