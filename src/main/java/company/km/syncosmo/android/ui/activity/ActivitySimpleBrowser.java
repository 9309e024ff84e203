/*
 * Shows one URL in a WebView, under the title and close button filled from the intent extras.
 * createIntent writes the two extras that onInitialize reads back. onInitialize passes the URL
 * once to load, which subclasses override to change how a URL is opened.
 */
package company.km.syncosmo.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import company.km.syncosmo.android.R;
import company.km.syncosmo.android.ui.activity.base.DjiActivityBase;

/**
 * Shows one web page, such as the terms of use, under a title with a close button. Links open
 * inside the page.
 */
public class ActivitySimpleBrowser extends DjiActivityBase {
    /**
     * Protected so subclasses build their intents with the same keys.
     */
    protected static final String EXTRA_URL = "Url";
    protected static final String EXTRA_TITLE = "Title";

    public static Intent createIntent(Activity activity, String url, String title) {
        return new Intent(activity, ActivitySimpleBrowser.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title);
    }

    private WebView _webView;

    @Override
    protected Transition createEnterTransition() {
        return transitionSlideRight();
    }

    @Override
    protected Transition createReturnTransition() {
        return transitionSlideRight();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setContentView(R.layout.activity_simple_browser);

        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.txtTitle)).setText(intent.getStringExtra(EXTRA_TITLE));
        findViewById(R.id.btnClose).setOnClickListener(v -> finishWithTransition());

        _webView = findViewById(R.id.webView);
        // Setting a plain WebViewClient keeps tapped links loading in this WebView instead of
        // handing them to another app.
        _webView.setWebViewClient(new WebViewClient());
        load(_webView, intent.getStringExtra(EXTRA_URL));
    }

    /**
     * The hook subclasses override; this default loads the URL as given.
     */
    protected void load(WebView webView, String url) {
        webView.loadUrl(url);
    }

    /**
     * Back goes to the previous page first, then closes.
     */
    @Override
    public void onBackPressed() {
        // Uses the WebView's own history, so back first steps through pages opened from links.
        if (_webView.canGoBack())
            _webView.goBack();
        else
            finishWithTransition();
    }
}
