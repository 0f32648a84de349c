/*
 * Keeps link navigation inside SalesActivity's WebView. Each URL the page tries to open is loaded
 * in the same view, and returning true stops the default handling.
 */
package app.ui.work;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SalesWebViewClient extends WebViewClient {

    final SalesActivity activity;

    SalesWebViewClient(SalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        view.loadUrl(url);
        return true;
    }
}
