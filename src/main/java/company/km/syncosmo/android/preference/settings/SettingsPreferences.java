package company.km.syncosmo.android.preference.settings;

/**
 * The app settings of the settings screen. It holds no values of its own yet.
 */
public class SettingsPreferences {

    public static final SettingsPreferences INSTANCE = new SettingsPreferences();

    private SettingsPreferences() {
    }
}
