/*
 * Deletes the product at the captured position: uploadProduct sends the update, then the row is
 * removed locally and the list redrawn without waiting for the reply.
 */
package app.adapter;

import android.view.View;

class ProductDeleteClickListener implements View.OnClickListener {
	final ProductListAdapter adapter;
	final int position;

	ProductDeleteClickListener(ProductListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.uploadProduct(adapter.products.get(position));
		adapter.products.remove(position);
		adapter.notifyDataSetChanged();
	}
}
