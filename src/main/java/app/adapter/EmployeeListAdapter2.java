/*
 * Shows employees in a list, one UserTO per row, with the profession name, the employee id and a
 * combined name. Recycled row views are reused, but the three text views are looked up on every
 * call.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.UserTO;

import com.rentelor.beautyorder.R;

import java.util.List;

//员工列表
@SuppressLint("InflateParams")
public class EmployeeListAdapter2 extends BaseAdapter {
	private LayoutInflater inflater;
	private List<UserTO> users;
	
	public EmployeeListAdapter2(Context context, List<UserTO> users){
		inflater = LayoutInflater.from(context);
		this.users = users;	
	}
	@Override
	public int getCount() {
		// The list is held by reference; a null list reads as zero rows.
		return users == null? 0 : users.size();
	}

	@Override
	public Object getItem(int position) {
		return  getUser(position);
	}
	
	public UserTO getUser(int position){
		return  users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.employe_lis_item, null);			
		}	
		
		TextView jobsName_tx = (TextView) convertView.findViewById(R.id.jobsName_tx);
		TextView empId_tx = (TextView) convertView.findViewById(R.id.empId_tx);
		TextView name_tx = (TextView) convertView.findViewById(R.id.Name_tx);	
	
		if(users.get(position).getProfession() != null) {
			jobsName_tx.setText(users.get(position).getProfession().getName());
		}
		
		// Builds "realName(name)": real name "A" and name "b" give "A(b)". A missing part is left
		// out, so name alone gives "(b)" and neither gives an empty string.
		StringBuffer nameStr = new StringBuffer();
		if(users.get(position).getRealName()!= null) {
			nameStr.append(users.get(position).getRealName());
		}
		if(users.get(position).getName()!= null) {
			nameStr.append("(" + users.get(position).getName() + ")");
		}
	
		
		
		name_tx.setText(nameStr.toString());
		
		empId_tx.setText(users.get(position).getEmpId());

		return convertView;
	}	

}
