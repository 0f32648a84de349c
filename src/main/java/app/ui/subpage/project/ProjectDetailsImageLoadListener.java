/*
 * Callback for ProjectDetailsActivity that calls dismissProgress() on every call, then calls
 * save(false) only when response.c() returns true.
 */
package app.ui.subpage.project;

import org.json.JSONObject;

class ProjectDetailsImageLoadListener implements com.i.a.c.l {
    final ProjectDetailsActivity activity;

    ProjectDetailsImageLoadListener(ProjectDetailsActivity projectdetailsactivity) {
        this.activity = projectdetailsactivity;
    }

    @Override
    public void a(String requestUrl, com.i.a.b.g response, JSONObject payload) {
        this.activity.dismissProgress();
        if (response.c()) {
            this.activity.save(false);
        }
    }
}
