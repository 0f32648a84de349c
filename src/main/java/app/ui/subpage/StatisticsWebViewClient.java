/*
 * Keeps each link followed in the statistics page inside the same WebView by loading the URL there
 * and returning true.
 */
package app.ui.subpage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class StatisticsWebViewClient extends WebViewClient
{
  final StatisticsActivty activity;

  StatisticsWebViewClient(StatisticsActivty activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    return true;
  }
}
