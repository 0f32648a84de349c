/*
 * Opens ChangeForceActivity from ProjectDetailsActivity with the list given at construction, and
 * expects the answer under request code 1.
 */
package app.ui.subpage.project;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.Serializable;
import java.util.List;

class ProjectDetailsChangeForceListener implements View.OnClickListener {
    final ProjectDetailsActivity activity;
    final List projectList;

    ProjectDetailsChangeForceListener(ProjectDetailsActivity projectdetailsactivity, List list) {
        this.activity = projectdetailsactivity;
        this.projectList = list;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ChangeForceActivity.class);
        Log.i("AAAA", "" + this.activity.projectDeductions);
        // Sends projectList, not the logged projectDeductions; the cast throws if the list is not
        // Serializable at runtime.
        intent.putExtra("shopProjDeds2", (Serializable) this.projectList);
        this.activity.startActivityForResult(intent, 1);
    }
}
