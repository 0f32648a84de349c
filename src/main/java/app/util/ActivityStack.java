package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of a flow (login, registration, password reset), kept so that the flow's end can
 * close them all at once with finishAll.
 */
public class ActivityStack {

	private static final ActivityStack instance = new ActivityStack();

	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		return instance;
	}

	public void push(Activity activity) {
		activities.add(activity);
	}

	/** Forgets every screen without closing any. */
	public void clear() {
		activities.clear();
	}

	/** Finishes every screen that is still open, newest first, and empties the stack. */
	public void finishAll() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
