/*
 * Subclassing TypeToken keeps the List<EmpJobs> argument at runtime, so Gson can build a typed
 * list of jobs.
 */
package app.ui.subpage;

import app.bean.EmpJobs;

import java.util.List;

class JobListTypeToken extends com.google.gson.reflect.TypeToken<List<EmpJobs>> {

    final JobListResponseListener listener;

    JobListTypeToken(JobListResponseListener jobListResponseListener) {
        listener = jobListResponseListener;
    }
}
