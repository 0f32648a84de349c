/*
 * Opens the authority edit screen for a tapped job in the management list, passing the job's id
 * and jobName as extras.
 */
package app.ui.subpage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.EmpJobs;

class AuthorityJobClickListener implements AdapterView.OnItemClickListener {
    final AuthorityManagementActivity authorityManagementActivity;

    AuthorityJobClickListener(AuthorityManagementActivity authorityManagementActivity) {
        this.authorityManagementActivity = authorityManagementActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Negative positions are ignored. The item at position must be an EmpJobs, or the cast
        // throws ClassCastException.
        if (position >= 0) {
            EmpJobs job = (EmpJobs) parent.getItemAtPosition(position);
            authorityManagementActivity.startActivity(new Intent(authorityManagementActivity, AuthorityEditActivity.class).putExtra("id", job.getId())
                    .putExtra("jobName", job.getJobName()));

        }
    }
}
