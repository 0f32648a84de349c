/*
 * Shows employee records as list rows, writing each one's name, job, employee number and phone
 * into four text views of a caller-supplied layout. The records live in the adapter's own list,
 * which addItems and replaceItems change and then redraw. Rows are recycled through a ViewHolder
 * kept in each row's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.SearchForEmployeesInfo;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工列表的适配器
 * 
 */
public class EmployeeListAdapter extends BaseAdapter {

	private Context context;

	private List<SearchForEmployeesInfo> items;

	private int layoutResId;

	private LayoutInflater inflater;

	private boolean enabled = false;

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Appends to the adapter's own list and triggers a redraw; passing null makes addAll throw a
	 * NullPointerException.
	 */
	public void addItems(List<SearchForEmployeesInfo> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Clears first so the list ends up holding exactly the new items; the redraw comes from the
	 * addItems call.
	 */
	public void replaceItems(List<SearchForEmployeesInfo> items) {
		this.items.clear();
		this.addItems(items);
	}

	class ViewHolder {
		TextView employeeNameView, jobView, employeeNoView, phoneView;

		ImageView avatarView;

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 构造
	 * 
	 * @param context
	 * @param resId
	 * @param items
	 */
	public EmployeeListAdapter(Context context, int resId,
			List<SearchForEmployeesInfo> items) {
		// The adapter starts with a new empty list of its own; rows appear only after addItems or
		// replaceItems.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = new ArrayList<SearchForEmployeesInfo>();
		this.context = context;
		this.layoutResId = resId;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {

		ViewHolder viewHolder = null;

		// Only when no recycled row is given is a row inflated and its text views looked up; a
		// recycled row returns the ViewHolder saved in its tag, so findViewById runs once per row.
		if (contentView == null) {
			viewHolder = new ViewHolder();
			contentView = inflater.inflate(layoutResId, null);
			viewHolder.employeeNameView = (TextView) contentView
					.findViewById(R.id.employess);

			viewHolder.jobView = (TextView) contentView
					.findViewById(R.id.assistant);

			viewHolder.employeeNoView = (TextView) contentView
					.findViewById(R.id.gonghao_number);

			viewHolder.phoneView = (TextView) contentView
					.findViewById(R.id.dianhua_number);

			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}

		SearchForEmployeesInfo empl = items.get(position);

		viewHolder.employeeNameView.setText(empl.getEmpName());

		viewHolder.jobView.setText(empl.getJobsName());

		viewHolder.employeeNoView.setText(empl.getEmpId());

		viewHolder.phoneView.setText(empl.getEmpMobile());

		return contentView;
	}

}
