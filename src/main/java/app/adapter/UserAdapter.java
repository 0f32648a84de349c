/*
 * Lists staff members in horizontally scrollable rows, each with a delete button that asks the
 * server to mark the employee as having left. Rows are recycled through a cached holder. Each bind
 * refills the texts and avatar, scrolls the row back to its start, and replaces the delete, touch
 * and detail listeners so they use the current position. The detail area opens the staff card
 * screen. requestLeave checks the saved login in shared preferences before sending the request,
 * and removes the user from the list only on a success reply.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.UserTO;
import app.ui.BeautyApplication;
import app.ui.subpage.PageType;
import app.ui.subpage.staff.StaffCardActivity;
import app.util.DataUtils;
import app.util.DialogHelper;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAdapter extends BaseJsonAdapter {

	Context context;
	List<UserTO> users;
	boolean touched;
	private int layoutResId;
	/**
	 * This width is forced onto each row's content view when the row is created, so the caller
	 * sets the content width rather than the scroll view.
	 */
	private int itemWidth;
	private LayoutInflater inflater;

	public UserAdapter(Context context, int layoutResId, List<UserTO> users, int itemWidth) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 传入的列表不使用，数据通过 addUsers / replaceUsers 填充
		this.users = new ArrayList<UserTO>();
		this.context = context;
		this.layoutResId = layoutResId;
		this.itemWidth = itemWidth;
	}

	@Override
	public int getCount() {
		return this.users == null ? 0 : this.users.size();
	}

	@Override
	public Object getItem(int i) {
		return getUser(i);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public UserTO getUser(int i) {
		return users.get(i);
	}

	public void addUsers(List<UserTO> list) {
		this.users.addAll(list);
		this.notifyDataSetChanged();
	}

	/**
	 * Clears the list and then appends through addUsers, so a single notifyDataSetChanged covers
	 * both steps.
	 */
	public void replaceUsers(List<UserTO> list) {
		this.users.clear();
		this.addUsers(list);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final StaffViewHolder holder;

		// Views are looked up once per new row and cached in the holder stored as the tag;
		// recycled rows reuse that holder.
		if (convertView == null) {
			holder = new StaffViewHolder();
			convertView = this.inflater.inflate(layoutResId, null);
			holder.scrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.hsv);
			holder.actionView = convertView.findViewById(R.id.ll_action);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.delect_bt);
			// The delete action below does not read this tag; it uses the position captured by its
			// own listener.
			holder.deleteButton.setTag(position);
			holder.employeeName = (TextView) convertView
					.findViewById(R.id.employess);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.staff_emplyoess_nickname);
			holder.assistantName = (TextView) convertView
					.findViewById(R.id.assistant);
			holder.staffNo = (TextView) convertView
					.findViewById(R.id.gonghao_number);
			holder.phone = (TextView) convertView
					.findViewById(R.id.dianhua_number);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.staff_img);
			holder.contentView = convertView.findViewById(R.id.ll_content);

			holder.contentView.getLayoutParams().width = itemWidth;
			convertView.setTag(holder);
		} else {
			holder = (StaffViewHolder) convertView.getTag();
		}

		// An empty avatar value falls back to the bundled default photo, so a recycled row never
		// keeps the previous user's picture.
		if (!DataUtils.isEmpty(users.get(position).getAvatar())) {
			BeautyApplication.getInstance().displayEmpPhoto(
					users.get(position).getAvatar(), holder.avatar, 1);
		} else {
			holder.avatar.setImageResource(R.drawable.emp_photo_default);
		}

		// Each bind scrolls the row back to its start, so a recycled row never shows the
		// horizontal offset left by an earlier item.
		holder.scrollView.scrollTo(0, 0);

		// Names appear only for users with an employee number, with the nickname wrapped in
		// parentheses after the real name. Otherwise both fields are cleared.
		if (!DataUtils.isEmpty(users.get(position).getEmpId())) {
			holder.employeeName.setText(users.get(position).getRealName());
			if (!DataUtils.isEmpty(users.get(position).getName())) {
				holder.nickname.setText("(" + users.get(position).getName()
						+ ")");
			} else {
				holder.nickname.setText("");
			}
		} else {
			holder.employeeName.setText("");
			holder.nickname.setText("");
		}

		if (!DataUtils.isEmpty(users.get(position).getProfession())) {
			holder.assistantName
					.setText(users.get(position).getProfession().getName());
		} else {
			holder.assistantName.setText("");
		}

		holder.staffNo.setText(users.get(position).getEmpId());
		holder.phone.setText(users.get(position).getMobile());

		// Listeners are replaced on every bind so they capture the current position rather than
		// the one the row was built for.
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 向服务器发送离职请求
				requestLeave(users.get(position));
			}
		});
		// Returns false so the touch still reaches click handling; this listener only records
		// touched and logs.
		convertView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Log.i("main", "ACTION_DOWN");
					float beginX = event.getX();
					touched = true;
					break;
				case MotionEvent.ACTION_UP:
					Log.i("main", "ACTION_UP" + (event.getX() - 0));
					break;
				}
				return false;
			}
		});

		// 对条目内容进行操作
		convertView.findViewById(R.id.sd).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						BeautyApplication.getInstance().trackEvent(
								PageType.Manage_Staff_Details, "");

						// Opens the staff card with leave set to false, keyed by the user's id and
						// employee serial.
						Intent intent = new Intent(context,
								StaffCardActivity.class);
						intent.putExtra("leave", false);
						intent.putExtra("userId", users.get(position).getId());
						intent.putExtra("empSerial",
								users.get(position).getEmpSerial());
						context.startActivity(intent);
					}

				});

		holder.avatar.setVisibility(View.VISIBLE);

		return convertView;
	}

	class StaffViewHolder {
		public View actionView;
		public View contentView;
		public Button spareButton;
		public HorizontalScrollView scrollView;
		public Button deleteButton;
		TextView employeeName;
		TextView nickname;
		TextView assistantName;
		TextView staffNo;
		TextView phone;
		ImageView avatar;
	}

	private com.google.gson.Gson jsonHelper = new com.google.gson.Gson();

	private UserTO selectedUser;

	/**
	 * Checks the saved login first. A user whose employee number equals the saved userId is
	 * refused; after that, only a saved ownerflag of "1" may send the leave request, and anyone
	 * else sees a no-permission toast.
	 */
	protected void requestLeave(final UserTO user) {
		SharedPreferences perfernces = context.getSharedPreferences(
				"beautyorder", Context.MODE_PRIVATE);
		if (perfernces.getString("userId", "").equals(user.getEmpId())) {
			DialogHelper.showToast(context, "您不能离职自己");
		} else if (perfernces.getString("ownerflag", "").equals("1")) {
			String url = DataUtils.format(
					"http://api.salon-platform.example/user/desktop/employee/%s/leave",
					user.getId());

			// Sends a JSON request with no body and the default headers. On a success reply the
			// user is removed from this list and the list redrawn; a failure reply only passes
			// through onJsonResult.
			RequestHelper.addJsonRequest(BeautyApplication.getInstance()
					.getRequestQueue(), url,
					new com.android.volley.Response.Listener<String>() {

						@Override
						public void onResponse(String response) {
							Log.i("response", response);
							if (!DataUtils.isEmpty(response)) {
								try {
									JSONObject res = new JSONObject(response);
									onJsonResult(res, context);
									if (res.getString("success").equals("true")) {
										DialogHelper.showToast(context,res.getString("msg"));
										users.remove(user);
										UserAdapter.this.notifyDataSetChanged();
									}

								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					}, new com.android.volley.Response.ErrorListener() {
						@Override
						public void onErrorResponse(com.android.volley.VolleyError error) {
							// Network failures leave the list unchanged and show a generic
							// connection message.
							error.printStackTrace();
							DialogHelper.showToast(context, "网络连接失败,请检查网络后重试");
						}
					}, null, RequestHelper.defaultHeaders(), "application/json");
		} else {
			DialogHelper.showToast(context, "您没有权限");
		}
	}

}
