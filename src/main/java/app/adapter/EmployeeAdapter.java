/*
 * Shows employees with their sales, user id and name, and each row has a delete button. Deleting
 * is handled by EmployeeDeleteClickListener, which gets this adapter and the row's position at
 * bind time and then reads the del field and the employees list from the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.bean.EmployeeInfoEx;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.List;

public class EmployeeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context mContext;
	/**
	 * Package-private so EmployeeDeleteClickListener can remove entries. It is held by reference,
	 * so a removal also changes the caller's list.
	 */
	List<EmployeeInfoEx> employees;

	private float startX;
	private float startY;
	Button del;
	private boolean enabled;

	@Override
	public int getCount() {
		return employees.size();
	}

	@Override
	public Object getItem(int position) {
		return getEmployee(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		EmployeeInfoEx emp = employees.get(position);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.yuangonglist_item, null);

		TextView xs = (TextView) convertView.findViewById(R.id.xiaoshoue_tx);
		TextView gh = (TextView) convertView.findViewById(R.id.gonghao_tx);
		TextView name = (TextView) convertView.findViewById(R.id.xiaoshou_name);
		// del always holds the button of the most recently bound row, and EmployeeDeleteClickListener
		// reads it from here.
		del = (Button) convertView.findViewById(R.id.del);

		int poistion = position + 1;
		// Sales are formatted with one decimal and shown after the 业绩: ￥ prefix.
		xs.setText("业绩: ￥" + DataUtils.formatOneDecimal(emp.getSales()));
		gh.setText(emp.getUserId());
		name.setText(emp.getEmpName());

		// A new listener is attached on every bind, so the position it removes matches what this
		// row last showed. After a removal, notifyDataSetChanged rebinds the rows with their
		// shifted positions.
		del.setOnClickListener(new EmployeeDeleteClickListener(this, position));
		return convertView;
	}

	public EmployeeAdapter(Context mContext, List<EmployeeInfoEx> employees) {
		super();
		inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.employees = employees;
	}

	public EmployeeInfoEx getEmployee(int position) {
		return employees.get(position);
	}

}
