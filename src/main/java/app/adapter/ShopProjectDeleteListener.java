/*
 * Handles a row's delete tap in ShopProjectAdapter. The project is uploaded first, while it is
 * still in the list, then removed by index, and the list is redrawn.
 */
package app.adapter;

import android.view.View;


class ShopProjectDeleteListener implements View.OnClickListener {
	
	final ShopProjectAdapter adapter;
	
	private final int position;

	ShopProjectDeleteListener(ShopProjectAdapter arg, int position) {
        adapter = arg;
        this.position = position;
    }

	public void onClick(View view) {
		adapter.uploadProject(adapter.items.get(position));
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();
	}
}
