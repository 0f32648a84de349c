/*
 * Shows job names with their employee counts, one EmpJobs per row. Each row view is inflated once,
 * and its two text views are cached in a holder stored as the view's tag, so recycled rows skip
 * findViewById. The list is held by reference and a null list reads as zero rows.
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

import app.util.StringUtil;

public class EmpJobsAdapter extends BaseAdapter {
	
	
	
	private static String TAG = "EmpJobsAdapter";
	
	private List<EmpJobs> jobs;	
	private LayoutInflater inflater;
	private int layoutId;
	private Context context;
		
	/**
	 * Uses item_authority_manage as the row layout; the other constructor takes a caller's layout,
	 * which needs the same two text view ids.
	 */
	public EmpJobsAdapter(Context context, List<EmpJobs> jobs ){
		super();
		
		this.context = context;
		this.jobs = jobs;
		inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.layoutId = R.layout.item_authority_manage;
		
	}
	
	public EmpJobsAdapter(Context context,List<EmpJobs> jobs, int layoutId){
		this.context = context;
		this.jobs = jobs;
		inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.layoutId = layoutId;
	}
	
	@Override
	public int getCount() {
		return jobs == null? 0: jobs.size();
	}

	@Override
	public Object getItem(int position) {
		
		return jobs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmpJobsViewHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(layoutId, null);
			
			holder = new EmpJobsViewHolder();
			holder.jobName = (TextView)convertView.findViewById(R.id.tv_job_name);
			holder.empCount = (TextView)convertView.findViewById(R.id.tv_emp_count);
			convertView.setTag(holder);
		}else{
			holder = (EmpJobsViewHolder)convertView.getTag();
		}
		EmpJobs e = jobs.get(position);
		
		
		if(e != null){
			holder.jobName.setText(e.getJobName());
			holder.empCount.setText(String.valueOf(StringUtil.safeValue(e.getEmpCount())));
		}
		return convertView;
	}
	

	public List<EmpJobs> getJobs() {
		return jobs;
	}

	/**
	 * Only swaps the reference; notifyDataSetChanged has to follow for the list to redraw.
	 */
	public void setJobs(List<EmpJobs> jobs) {
		this.jobs = jobs;
	}
	
	
	private final class EmpJobsViewHolder{
		public TextView jobName;
		public TextView empCount;
	}
}
