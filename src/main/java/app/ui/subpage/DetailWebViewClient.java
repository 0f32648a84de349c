/*
 * Keeps links tapped in the message detail WebView inside that view: each requested URL is loaded
 * in place, and returning true tells WebView the load was handled.
 */
package app.ui.subpage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {
    final UserMessDetailActivity detailActivity;

    DetailWebViewClient(UserMessDetailActivity userMessDetailActivity) {
        detailActivity = userMessDetailActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
