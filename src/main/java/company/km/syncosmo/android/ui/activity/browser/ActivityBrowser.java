package company.km.syncosmo.android.ui.activity.browser;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import company.km.syncosmo.android.help_classes.My;
import company.km.syncosmo.android.ui.activity.ActivitySimpleBrowser;

/**
 * Opens the deep link of an asset card: a web page shows here, and a link of any other scheme goes
 * to the app that handles it while this screen closes.
 */
public class ActivityBrowser extends ActivitySimpleBrowser {

    public static Intent createIntent(Activity activity, String title, String url) {
        return new Intent(activity, ActivityBrowser.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void load(WebView webView, String url) {
        if (url.startsWith("http://") || url.startsWith("https://"))
            super.load(webView, url);
        else {
            My.Application.openExternalLink(this, url);
            finish();
        }
    }
}
