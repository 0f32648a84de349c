/*
 * Opens ProductDetailsActivity for the product at the captured position, passing its id as "id"
 * and the position as a string under "arg2", so position 3 becomes "3".
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.subpage.project.ProductDetailsActivity;

class ProductDetailsClickListener implements View.OnClickListener {
	final ProductListAdapter adapter;
	final int position;

	ProductDetailsClickListener(ProductListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
		intent.putExtra("id", adapter.products.get(position).getId());
		intent.putExtra("arg2", position + "");
		adapter.context.startActivity(intent);
	}
}
