/*
 * Network error callback for SubscribeDateActivity; it hides the progress indicator and logs the
 * failure.
 */
package app.ui.subpage;

import app.ui.BaseActivity;

/** 错误监听 */
class SubscribeDateErrorListener extends BaseActivity.ActivityNetworkErrorListener {
	final SubscribeDateActivity activity;

	SubscribeDateErrorListener(SubscribeDateActivity activity) {
		// The qualified activity.super() call is required because ActivityNetworkErrorListener is
		// an inner class of BaseActivity, so each instance must be bound to an enclosing activity.
		activity.super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.dismissProgress();
		error.printStackTrace();
	}
}
