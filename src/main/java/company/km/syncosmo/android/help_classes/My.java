package company.km.syncosmo.android.help_classes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

import company.km.syncosmo.android.log.LogWriter;

/**
 * Facts about the device and the installed app, and the links that leave the app.
 */
public final class My {

    private My() {
    }

    public static final class Device {

        private static final String AMAZON_STORE_PACKAGE = "com.amazon.venezia";

        private Device() {
        }

        /** True on large and extra-large screens. */
        public static boolean isTablet(Context context) {
            int size = context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK;
            return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }

        /** True when some activity on the device can handle the intent. */
        public static boolean isIntentAvailable(Context context, Intent intent) {
            return !context.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    .isEmpty();
        }

        /** True when the app was installed from the Amazon Appstore. */
        public static boolean isAmazonMarket(Context context) {
            try {
                String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return AMAZON_STORE_PACKAGE.equals(installer);
            } catch (Exception e) {
                return false;
            }
        }

        /** True on a device made by Amazon (Fire tablets and TV). */
        public static boolean isAmazon() {
            return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
        }

        /** The user's country as a two-letter code from the system locale, for example "US". */
        public static String getLocation() {
            return AppLocaleManager.getSystemLocale().getCountry();
        }
    }

    public static final class Application {

        private Application() {
        }

        /** The version name of the installed app, or "" when it cannot be read. */
        public static String getVersion() {
            PackageInfo info = getPackageInfo();
            return info == null || info.versionName == null ? "" : info.versionName;
        }

        /** The version as shown to the user: the name with the build number, e.g. "1.4.2 (57)". */
        public static String getShowVersion() {
            PackageInfo info = getPackageInfo();
            return info == null ? "" : getVersion() + " (" + PackageInfoCompat.getLongVersionCode(info) + ")";
        }

        public static void openExternalLink(Activity activity, String url) {
            openExternalLink(activity, url, false);
        }

        /**
         * Opens the link in whatever app handles it, a browser for web pages. With newTask the
         * app opens in a task of its own, outside this app's back stack. A link that nothing can
         * open is only logged.
         */
        public static void openExternalLink(Activity activity, String url, boolean newTask) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogWriter.e(e, "No app opens " + url);
            }
        }

        /**
         * Opens this app's page in the Play Store app, or on the Play Store web site when that
         * app is missing.
         */
        public static void openAppOnGooglePlay(Activity activity) {
            String packageName = activity.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            if (!Device.isIntentAvailable(activity, intent)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            }
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogWriter.e(e, "No app opens the store page");
            }
        }

        private static PackageInfo getPackageInfo() {
            Context context = ContextHelper.getContext();
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                LogWriter.e(e);
                return null;
            }
        }
    }
}
