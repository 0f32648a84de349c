/*
 * Backs a popup list of EmpJobs, taken as given to the constructor. Each row shows a job's code
 * and name in a layout that must contain R.id.jobs_id and R.id.jobs_value.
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

public class JobsPopupListAdapter extends BaseAdapter {
	private Context context;
	private List<EmpJobs> jobs;
	private int layoutId;
	private LayoutInflater inflater;

	public JobsPopupListAdapter(List<EmpJobs> jobs, Context context, int layoutId) {
		this.jobs = jobs;
		this.context = context;
		this.layoutId = layoutId;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Row ids are plain positions, so they shift if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is never reused, so the rows hold
		// no view state between calls.
		View v = inflater.inflate(layoutId, null);
		TextView jobId = (TextView) v.findViewById(R.id.jobs_id);
		TextView jobValue = (TextView) v.findViewById(R.id.jobs_value);
		jobId.setText(jobs.get(position).getJobCode());
		jobValue.setText(jobs.get(position).getJobName());

		return v;
	}

}
