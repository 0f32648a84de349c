/*
 * Raises the count of one project row by calling the activity's updateServiceCount with the row's
 * count view, the project and its id, passing true for both flags.
 */
package app.adapter;

import android.view.View;

class ProjectAddClickListener implements View.OnClickListener {
	final ProjectPerformanceAdapter.ProjectViewHolder holder;

	final int position;

	private final ProjectPerformanceAdapter adapter;

	ProjectAddClickListener(final ProjectPerformanceAdapter adapter,
			ProjectPerformanceAdapter.ProjectViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// position is the row index captured when getView bound this listener.
		adapter.activity.updateServiceCount(holder.numView, adapter.projects
				.get(position), adapter.projects.get(position)
				.getId(), true, true);
	}
}
