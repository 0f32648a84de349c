/*
 * Handles the register button. It launches RegisterActivity with request code 1 and immediately
 * finishes the guidance activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.ui.login.RegisterActivity;

/**
 * 注册
 */
class GuidanceRegisterClickListener implements View.OnClickListener{
	final GuidanceActivity activity;

	GuidanceRegisterClickListener(GuidanceActivity activity) {
		this.activity=activity;
	}

	@Override
        public void onClick(View v) {
		    Intent intent = new Intent(activity, RegisterActivity.class);
		    activity.startActivityForResult(intent, 1);
		    // finish runs right after startActivityForResult, so this activity is already
		    // finishing when RegisterActivity appears.
		    activity.finish();
		    
        }

}
