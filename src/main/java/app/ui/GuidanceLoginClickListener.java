/*
 * Handles the login button on the guidance screen. Unless the intent marks the launch as interior,
 * it saves the FIRST preference and opens LoginActivity; the guidance activity finishes in every
 * case.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.ui.login.LoginActivity;

/**
 * 登录
 */
class GuidanceLoginClickListener implements View.OnClickListener  {
    final GuidanceActivity activity;

	GuidanceLoginClickListener(GuidanceActivity activity) {
		this.activity=activity;
	}

	@Override
        public void onClick(View v) {
			// The extra defaults to false when absent, so a plain launch always goes on to
			// LoginActivity.
			if (!activity.getIntent().getBooleanExtra("interior", false)) {
				Intent intent = new Intent(activity, LoginActivity.class);
				// commit writes synchronously, so the flag is saved before the next activity
				// starts.
				activity.prefs.edit().putBoolean("FIRST", true).commit();
				activity.startActivity(intent);
			}
			activity.finish();
		}

}
