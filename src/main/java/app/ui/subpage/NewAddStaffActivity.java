/*
 * Shows a screen titled "添加员工" that holds a vertical list of staff rows. onCreate sets the layout
 * and title, takes the layout inflater, and then initViews adds the first row to the account-list
 * container. The row view fields always refer to the most recently added row. A result with
 * request 0 and result 1 swaps that row's delete view for its detail view. The back button
 * finishes the activity.
 */
package app.ui.subpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.SearchForEmployeesInfo;
import app.bean.ShopProjDed;
import app.ui.BaseActivity;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class NewAddStaffActivity extends BaseActivity {
	List<ShopProjDed> shopProjects = new ArrayList<ShopProjDed>();
	private LayoutInflater mInflater;
	private TextView mNameView;
	private TextView mPositionView;
	private TextView mDeleteStaff;
	private TextView mSelectStaff;
	private View view;
	/**
	 * Every inflated row, in the order it was added.
	 */
	List<View> viewList;
	LinearLayout use;

	private void setTitleBar(String title) {
		findViewById(R.id.title_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title_text)).setText(title + "");
		((TextView) findViewById(R.id.title_save)).setText("");
	}

	private void initViews() {
		viewList = new ArrayList<View>();
		use = (LinearLayout) findViewById(R.id.id_account_list);
		addStaffItem();
	}

	/**
	 * Inflates one row from R.layout.main with no parent and appends it both to the container and
	 * to viewList. It then repoints the name, position, delete and select fields at this new row,
	 * so earlier rows can no longer be reached through those fields.
	 */
	private void addStaffItem() {
		view = mInflater.inflate(R.layout.main, null);
		mNameView = (TextView) view.findViewById(R.id.tv_add_staff_name);
		mPositionView = (TextView) view
				.findViewById(R.id.tv_add_staff_position);
		mDeleteStaff = (TextView) view.findViewById(R.id.tv_delete_staff);
		mSelectStaff = (TextView) view
				.findViewById(R.id.tv_can_se_staff_detail);
		use.addView(view);
		viewList.add(view);
		mDeleteStaff.setOnClickListener(new DeleteStaffClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1);
		setTitleBar("添加员工");
		// Must run before initViews, because addStaffItem inflates through mInflater.
		mInflater = getLayoutInflater();
		initViews();
	}

	@Override
	protected void init() {

	}

	@Override
	protected void initView() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the newest row's views are toggled, since the fields point at it.
		if (requestCode == 0 && resultCode == 1) {
			mDeleteStaff.setVisibility(View.GONE);
			mSelectStaff.setVisibility(View.VISIBLE);
			SearchForEmployeesInfo staff = (SearchForEmployeesInfo) data
					.getSerializableExtra("info");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.title_back:
			finish();
			break;
		}
	}
}
