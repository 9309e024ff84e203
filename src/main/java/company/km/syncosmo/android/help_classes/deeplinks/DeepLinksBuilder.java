package company.km.syncosmo.android.help_classes.deeplinks;

import android.net.Uri;

/**
 * Deep links into other apps.
 */
public final class DeepLinksBuilder {
    private static final String SCHEME_SYNC_DJI = "syncdji";

    private DeepLinksBuilder() {
    }

    /**
     * Opens the companion app.
     */
    public static Uri uriSyncDji() {
        return new Uri.Builder().scheme(SCHEME_SYNC_DJI).authority("open").build();
    }
}
