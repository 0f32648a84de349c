/*
 * Runs an update check on a worker thread: it gives that thread its own Looper, builds an
 * UpdateManager for the fragment's activity and asks it to show the check result.
 */
package app.ui.fragment;

import android.os.Looper;

import com.rentelor.update.UpdateManager;

class DetectVersionTask implements Runnable {
	final SystemFragment fragment;

	DetectVersionTask(SystemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Looper.prepare();
		UpdateManager updateManager = new UpdateManager(fragment.getActivity(),
				"http://update.example:22002");
		updateManager.showCheckResult(1);
		Looper.loop();

	}
}
