/*
 * Feeds a list widget rows of EmpTemporary data. The adapter owns a list that starts empty:
 * appendTemporaries grows it, setTemporaries replaces it, and each then calls notifyDataSetChanged
 * so the widget asks getCount and getView again. getView inflates the row layout only for a new
 * view and caches its four TextViews in a TempViewHolder stored as the view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.EmpTemporary;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表临时跟随适配
 */
public class EmpTemporaryAdapter extends BaseAdapter {
	private Context context;
	private int layoutId;
	private LayoutInflater inflater;
	/**
	 * Backing rows; after setTemporaries this is the caller's own list, so a later
	 * appendTemporaries adds into that same caller list.
	 */
	private List<EmpTemporary> temporaries;

	public EmpTemporaryAdapter(Context mContext, int layoutId, List<EmpTemporary> data) {
		inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
		// the passed list is not used; data is supplied later via appendTemporaries/setTemporaries
		List<EmpTemporary> temporary = new ArrayList<EmpTemporary>();
		this.context = mContext;
		this.layoutId = layoutId;
		this.temporaries = temporary;
	}

	@Override
	public int getCount() {
		return temporaries == null ? 0 : temporaries.size();
	}

	@Override
	public Object getItem(int index) {
		return temporaries.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The row position doubles as its id, so an item's id changes whenever rows before it are
		// added or removed.
		return index;
	}

	public void appendTemporaries(List<EmpTemporary> data) {
		// Null input is ignored and triggers no refresh, while an empty list still causes a
		// notify.
		if (data != null) {
			this.temporaries.addAll(data);
			this.notifyDataSetChanged();
		}
	}

	public void setTemporaries(List<EmpTemporary> data) {
		if (data != null) {
			this.temporaries = data;
			this.notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		TempViewHolder holder;
		// Only a fresh view pays for inflation and findViewById; a recycled view reuses the holder
		// attached to it in this branch.
		if (convertView == null) {
			holder = new TempViewHolder();
			convertView = inflater.inflate(layoutId, null);
			holder.invitedNumber = (TextView) convertView.findViewById(R.id.invited_number);
			holder.jobName = (TextView) convertView.findViewById(R.id.job_name);
			holder.invitedName = (TextView) convertView.findViewById(R.id.invited_name);
			holder.jobId = (TextView) convertView.findViewById(R.id.job_id);
			convertView.setTag(holder);
		} else {
			holder = (TempViewHolder) convertView.getTag();
		}

		EmpTemporary temporary = temporaries.get(index);
		holder.invitedNumber.setText(temporary.getMobile());
		if (!DataUtils.isEmpty(temporary.getJobsName())) {
			holder.jobName.setText(temporary.getJobsName());
		} else {
			holder.jobName.setText("");
		}
		holder.invitedName.setText(temporary.getName());
		holder.jobId.setText(temporary.getEmpNo());

		return convertView;

	}

	class TempViewHolder {
		private TextView invitedNumber;
		private TextView jobName;
		private TextView invitedName;
		private TextView jobId;

	}

}
