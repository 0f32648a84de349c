/*
 * Volley error callback for the product update request sent by ProductListAdapter; failures are
 * dropped without telling the user.
 */
package app.adapter;

class ErrorListener implements com.android.volley.Response.ErrorListener {
	final ProductListAdapter adapter;

	ErrorListener(ProductListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError rError) {
		// 请求失败时不做处理
	}

}
