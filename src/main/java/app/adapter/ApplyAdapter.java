/*
 * Lists job applicants (UserTO) with their mobile number and application time, and wires each
 * row's accept and delete buttons to listener classes in this package. Those listeners reach back
 * into the package-private userList, context and progressDialog fields. acceptEmployee opens a
 * progress dialog, then posts the user as JSON to the accept endpoint. AcceptResponseListener or
 * AcceptErrorListener dismisses that dialog when the request finishes.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.bean.UserTO;
import app.ui.BeautyApplication;

import app.util.DataUtils;
import app.util.PercentProgressDialog;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class ApplyAdapter extends BaseJsonAdapter {
	
	private com.google.gson.Gson converter = new com.google.gson.Gson();
	private LayoutInflater inflater;
	private int layoutId;
	/**
	 * Starts with an empty list whatever users is passed; rows arrive only through addUsers or
	 * setUserList.
	 */
	public ApplyAdapter(Context context, int layoutId,   List<UserTO>users){
		this.inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.userList = new ArrayList<UserTO>();
		this.context = context;
		this.layoutId = layoutId;
	}
	/**
	 * Package-private so the listener classes can read it; AcceptResponseListener removes accepted
	 * users from it.
	 */
	List<UserTO> userList;
	Context context ;
	@Override
	public int getCount() {
		return userList == null? 0: userList.size();
	}

	@Override
	public Object getItem(int position) {
		return userList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * A null argument is ignored; otherwise the users are appended and the list view is refreshed.
	 */
	public void addUsers(List<UserTO> users) {
		if(users != null ) {
			this.userList.addAll(users);
			notifyDataSetChanged();
		}
	}
	
	
	/**
	 * Keeps the caller's list itself rather than a copy, so the caller's later changes show up
	 * after the next refresh; null is ignored.
	 */
	public void setUserList(List<UserTO> userList) {
		if(userList != null ) {
			this.userList = userList;
			notifyDataSetChanged();
		}
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ApplyViewHolder holder = null;
		if(convertView == null){
			
			holder = new ApplyViewHolder();
			convertView = inflater.inflate(layoutId, null);
			holder.applyNumber  = (TextView) convertView.findViewById(R.id.apply_number);
			holder.applyTime  = (TextView) convertView.findViewById(R.id.apply_time_tv);
			holder.deleteButton = (Button) convertView.findViewById(R.id.delect);
			holder.acceptButton = (Button) convertView.findViewById(R.id.accept);
			convertView.setTag(holder);
		
		}else{
			holder = (ApplyViewHolder) convertView.getTag();
		}	
		
		holder.applyNumber.setText(userList.get(position).getMobile())	;
		holder.applyTime.setText(DataUtils.formatDateTime(userList.get(position).getCreateDate().longValue()));
		// Fresh listeners are bound on every call so that a recycled row always carries its
		// current position.
		holder.acceptButton.setOnClickListener(new AcceptClickListener(this,position));
		holder.deleteButton.setOnClickListener(new ApplyDeleteClickListener(this, position));
	
		return convertView;
	 
	}


	class ApplyViewHolder{
		private TextView applyNumber;
		private TextView applyTime;
		private Button deleteButton;
		private Button acceptButton;
	}
	/**
	 * Set by acceptEmployee and dismissed by its response and error listeners; each call replaces
	 * the reference.
	 */
	PercentProgressDialog progressDialog;
	void acceptEmployee(int shopId,final UserTO user){
		progressDialog = PercentProgressDialog.createCancelableProgressDialog(context,"", "删除中，请稍后...", true);
		// The shop id fills the %s slot of the URL path; the request body is the user serialized
		// by Gson.
		String url = DataUtils.format("http://api.shop.example/user/desktop/shop/accept/%s", shopId);
		RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), url,
				new AcceptResponseListener(this, user),
				new AcceptErrorListener(this),
				converter.toJson(user), RequestHelper.defaultHeaders(), "application/json");

	}
	
	
}
