package company.km.syncosmo.android.help_classes;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * The app shows its texts in English, the language of its resources, whatever the system
 * language. Dates, numbers and the user's country still follow the system locale.
 */
public final class AppLocaleManager {

    private static final Locale APP_LOCALE = Locale.ENGLISH;

    private AppLocaleManager() {
    }

    /**
     * Returns a context whose resources resolve in the app locale. Used as an activity's base
     * context.
     */
    public static Context wrap(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(APP_LOCALE);
        return base.createConfigurationContext(configuration);
    }

    /** The locale the user chose for the whole device, unaffected by wrap. */
    public static Locale getSystemLocale() {
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
    }
}
