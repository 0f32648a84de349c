/*
 * Lists EmpJobs when changing a staff member's jobs. Each row is inflated fresh from layoutRes and
 * shows the job code in R.id.jobsid and the job name in R.id.jobsvalue.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.EmpJobs;

import com.rentelor.beautyorder.R;

import java.util.List;

public class ModifyStaffJobsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<EmpJobs> jobs;
    private int layoutRes;

    public ModifyStaffJobsAdapter(List<EmpJobs> jobs, Context context, int layoutRes) {
        this.jobs = jobs;
        this.context = context;
        this.layoutRes = layoutRes;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return jobs.size();
    }

    @Override
    public Object getItem(int position) {
        return jobs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the row positions, not job codes, so callers must map a position back
        // through getItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new row and no holder state carries over
        // between calls.
        View view = inflater.inflate(layoutRes, null);

        TextView id = (TextView) view.findViewById(R.id.jobsid);
        TextView value = (TextView) view.findViewById(R.id.jobsvalue);

        id.setText(jobs.get(position).getJobCode());
        value.setText(jobs.get(position).getJobName());
        return view;
    }

}
