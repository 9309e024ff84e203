package company.km.syncosmo.android.help_classes;

import android.util.TypedValue;

import java.util.Locale;

/**
 * Camera models and screen-size conversions.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The camera models the app knows. The ordinal is persisted (intent extras, fragment
     * arguments, the keys of the onboarding config), so new models go at the end, before none.
     */
    public enum EDeviceModelType {
        MAVIC_AIR,
        OSMO,
        OSMO_ACTION,
        OSMO_POCKET,
        OTHER;

        /**
         * The model for a stored model name. Case, spaces, dashes and underscores are ignored, so
         * "Osmo Action", "OSMO_ACTION" and "OsmoAction" all give OSMO_ACTION. An unknown or
         * missing name gives OTHER.
         */
        public static EDeviceModelType fromName(String name) {
            if (name != null) {
                String key = normalize(name);
                for (EDeviceModelType type : values()) {
                    if (normalize(type.name()).equals(key)) {
                        return type;
                    }
                }
            }
            return OTHER;
        }

        private static String normalize(String name) {
            return name.replaceAll("[\\s_-]", "").toUpperCase(Locale.US);
        }
    }

    /** Density-independent pixels to pixels on this screen. */
    public static float convertDpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ContextHelper.getResources().getDisplayMetrics());
    }
}
