/*
 * Lowers one project row's count through the activity's updateServiceCount, then plays a slide-in
 * animation on the clicked view starting from the minus button's screen position.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import app.util.UiHelper;

class ProjectSubClickListener implements View.OnClickListener {
	final ProjectPerformanceAdapter.ProjectViewHolder holder;

	final int position;

	private final ProjectPerformanceAdapter adapter;

	ProjectSubClickListener(final ProjectPerformanceAdapter adapter, ProjectPerformanceAdapter.ProjectViewHolder holder,
			int position) {
		this.adapter = adapter;

		this.holder = holder;
		this.position = position;
			
	}

	@Override
	public void onClick(View view) {
		adapter.activity.updateServiceCount(holder.numView, adapter.projects.get(position), adapter.projects
				.get(position).getId(), true, false);
		// getLocationOnScreen fills the array with x and then y in screen pixels; both are logged
		// and passed to the animation.
		int[] coords = new int[2];
		holder.subButton.getLocationOnScreen(coords);
		Log.i("main", "X:" + coords[0] + " Y:" + coords[1]);
		UiHelper.animateSlideIn(view, coords[0], coords[1]);
	}
}
