/*
 * Reports a failed project upload by logging the Volley error and showing a network-failure toast
 * on the adapter's context.
 */
package app.adapter;

import android.util.Log;

import app.util.DialogHelper;

class ShopProjectErrorListener implements com.android.volley.Response.ErrorListener {
	
    final ShopProjectAdapter adapter;
    
	ShopProjectErrorListener(ShopProjectAdapter arg) {
        adapter = arg;
    }

	@Override
	public void onErrorResponse(com.android.volley.VolleyError err) {
	    Log.d("TAG",err.toString());
        DialogHelper.showToast(adapter.context,
				"网络连接失败");
	}
}
