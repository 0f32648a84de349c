/*
 * Shows one row per employee with the sales total, the employee id and the name, reading each
 * value straight from the list given to the constructor. The list is kept as given, not copied,
 * and the adapter never calls notifyDataSetChanged itself, so changes to the list appear only
 * after the caller refreshes the view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.EmployeeInfoEx;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.List;

public class EmployeeInfoAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<EmployeeInfoEx> employees;

	public EmployeeInfoAdapter(Context context, List<EmployeeInfoEx> projects) {
		inflater = LayoutInflater.from(context);
		this.employees = projects;
	}

	@Override
	public int getCount() {
		return employees.size();
	}

	@Override
	public Object getItem(int position) {
		return getEmployee(position);
	}

	public EmployeeInfoEx getEmployee(int position) {
		return employees.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as is, but the three views are looked up again on every bind
		// because no holder is kept.
		if(view==null){
			view = inflater.inflate(R.layout.salerslist_item, null);
		}
		TextView tv_XiaoshouE = (TextView)view.findViewById(R.id.xiaoshoue_tx);
		TextView tv_Gonghao = (TextView)view.findViewById(R.id.gonghao_tx);
		TextView tv_Xiaoshou = (TextView) view.findViewById(R.id.xiaoshou_name);

		// Sales go through DataUtils.formatOneDecimal and get the performance label and currency
		// sign in front.
		tv_XiaoshouE.setText("业绩: ￥"+DataUtils.formatOneDecimal(employees.get(position).getSales()));
		tv_Gonghao.setText(employees.get(position).getEmpId());
		tv_Xiaoshou.setText(employees.get(position).getEmpName());
			return view;
	}
}
