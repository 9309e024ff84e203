/*
 * Stores the user's export choices in a private SharedPreferences file of their own, reached
 * through the single INSTANCE. Each enum setting is saved as its name() string, and the custom
 * watermark as a file name. Writes use apply(), so the in-memory value changes at once and a
 * following read sees it while the disk write finishes later.
 */
package company.km.syncosmo.android.preference.settings;

import android.content.Context;
import android.content.SharedPreferences;

import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EPanoWatermarkPosition;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EPictureResolution;
import company.km.syncosmo.android.help_classes.MediaConfigsHolder.EWatermarkPosition;

/**
 * The user's export choices: output resolution, watermark corner, panorama watermark and the
 * custom watermark file.
 */
public class ExportSettingsPreferences {

    public static final ExportSettingsPreferences INSTANCE = new ExportSettingsPreferences();

    private static final String FILE_NAME = "export_settings";

    private static final String RESOLUTION = "resolution";
    private static final String WATERMARK_POSITION = "watermark_position";
    private static final String PANO_WATERMARK_POSITION = "pano_watermark_position";
    private static final String WATERMARK_PATH = "watermark_path";

    private ExportSettingsPreferences() {
    }

    /**
     * The file is looked up on every call through ContextHelper's context. Android caches
     * SharedPreferences by name, so repeated lookups return the same object.
     */
    private static SharedPreferences prefs() {
        return ContextHelper.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void saveResolution(EPictureResolution resolution) {
        // Only name() is stored, so renaming an enum constant leaves earlier saved values
        // unmatched. A null argument throws NullPointerException before anything is written.
        prefs().edit().putString(RESOLUTION, resolution.name()).apply();
    }

    public void saveWatermarkPosition(EWatermarkPosition position) {
        prefs().edit().putString(WATERMARK_POSITION, position.name()).apply();
    }

    public void savePanoWatermarkPosition(EPanoWatermarkPosition position) {
        prefs().edit().putString(PANO_WATERMARK_POSITION, position.name()).apply();
    }

    /**
     * The custom watermark's file name inside the watermarks folder; null or "" when the user set
     * none.
     */
    public String getWatermarkPath() {
        return prefs().getString(WATERMARK_PATH, null);
    }

    public void setWatermarkPath(String path) {
        // Stores the string as given; passing null or an empty string records that no custom
        // watermark is set.
        prefs().edit().putString(WATERMARK_PATH, path).apply();
    }
}
