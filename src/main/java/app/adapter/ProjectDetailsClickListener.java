/*
 * Opens the project details screen for one row of a ShopProjectAdapter, passing that project's id
 * and the row position as extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.bean.ShopProjectBean;
import app.ui.subpage.project.ProjectDetailsActivity;

class ProjectDetailsClickListener implements View.OnClickListener {
	final ShopProjectAdapter adapter;
	
	private final int position;

	ProjectDetailsClickListener(ShopProjectAdapter arg, int position) {
        adapter = arg;
        this.position = position;
    }

	public void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				ProjectDetailsActivity.class);
		// The bean is read from adapter.items at click time, and the position goes out as text, so
		// 3 becomes "3".
		ShopProjectBean bean = adapter.items.get(position);
		intent.putExtra("id", bean.getId());
		intent.putExtra("arg2", position + "");
		adapter.context.startActivity(intent);
	}
}
