package app.ui.subpage.staff;

import app.bean.EmpJobs;

import java.util.List;

/** Type token for the job list parsed in StaffJobsResponseListener. */
class EmpJobListTypeToken extends com.google.gson.reflect.TypeToken<List<EmpJobs>> {
    final StaffJobsResponseListener responseListener;
    /**
     * The listener reference is only stored; nothing in this class reads it.
     */
    EmpJobListTypeToken(StaffJobsResponseListener responseListener) { this.responseListener = responseListener; }
}
