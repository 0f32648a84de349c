package app.adapter;

class ErrorListener implements com.a.a.t.a_2 {
	final ProductListAdapter adapter;

	ErrorListener(ProductListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Nothing here restores a row already removed from the list.
	 */
	@Override
	public void a(com.a.a.y rError) {
		// 请求失败时不做处理
	}

}
