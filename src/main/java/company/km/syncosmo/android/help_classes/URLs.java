/*
 * Holds fixed addresses for feedback, download, FAQ, terms and privacy pages. It also picks the
 * file-server base between a CDN host and a direct host, using a preference that is read on every
 * call. The resource URL is that base followed by a fixed data path.
 */
package company.km.syncosmo.android.help_classes;

import company.km.syncosmo.android.preference.AppPreferences;

public class URLs {
    public static final String DjiEmailFeedback = "feedback+android@appvendor.example";
    private static final String URL_BASE = "http://file.appvendor.example";
    private static final String URL_CDN_BASE = "http://filecdn.appvendor.example";
    private static final String RESOURCE_PATH = "/data/osmo/android/";

    public static final String DjiDownload = "https://www.appvendor.example/osmo";
    public static final String DjiFAQ = "https://appvendor.example/faq-sfo";
    public static final String DjiTermOfUse = "https://appvendor.example/terms-of-use-sfo";
    public static final String DjiPrivacyPolicy = "https://appvendor.example/privacy-policy-sfo";

    /**
     * Reads AppPreferences on each call, so changing the CDN setting affects the next URL built.
     */
    public static String getBaseUrl() {
        return useCdn() ? URL_CDN_BASE : URL_BASE;
    }

    /**
     * Always returns the direct host, whatever the CDN preference says.
     */
    public static String getBaseUrlWithoutCdn() {
        return URL_BASE;
    }

    private static boolean useCdn(){
        return AppPreferences.INSTANCE.useCdn();
    }

    /**
     * RESOURCE_PATH starts and ends with a slash, so resource names can be appended without adding
     * a separator.
     */
    public static String getResourcesUrl(){
        return getBaseUrl() + RESOURCE_PATH;
    }




}
