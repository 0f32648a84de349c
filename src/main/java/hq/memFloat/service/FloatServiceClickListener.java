package hq.memFloat.service;

import android.content.Intent;
import android.view.View;

/**
 * A tap on the floating icon brings the app to the front.
 */
class FloatServiceClickListener implements View.OnClickListener {
	private final FloatService service;

	FloatServiceClickListener(FloatService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		Intent intent = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);
		}
	}
}
