/*
 * Shows the management menu: initView inflates the layout and points six tiles at this fragment's
 * single click handler. The handler records an analytics event and opens the matching sub-screen
 * with startActivityForResult, using its own request code from 0 to 5 per tile. Every resume logs
 * that the screen was shown.
 */
package app.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.subpage.AuthorityManagementActivity;
import app.ui.subpage.PageType;
import app.ui.subpage.member.MemberManageActivity;
import app.ui.subpage.project.ProjectManageActivity;
import app.ui.subpage.report.ReportActivity;
import app.ui.subpage.staff.StaffManageActivity;
import app.ui.subpage.store.StoreManageActivity;

import com.rentelor.beautyorder.R;

/**
 * 管理
 */
public class ManageFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Every tile shares this fragment as its listener, so onClick tells them apart by view id;
	 * rootView must already be inflated, which is why initView calls this only after inflating.
	 */
	private void setClickListeners(View rootView) {
		rootView.findViewById(R.id.manage_store).setOnClickListener(this);
		rootView.findViewById(R.id.manage_staff).setOnClickListener(this);
		rootView.findViewById(R.id.manage_price).setOnClickListener(this);
		rootView.findViewById(R.id.manage_jurisdiction).setOnClickListener(this);
		rootView.findViewById(R.id.manage_statistics).setOnClickListener(this);
		rootView.findViewById(R.id.manage_analyze).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		Intent intent;

		// Ids outside the six cases fall through the switch and do nothing.
		switch (view.getId()) {
		case R.id.manage_store:
			BeautyApplication.getInstance().trackEvent(PageType.Manage_Store, "");
			intent = new Intent(getActivity(), StoreManageActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.manage_staff:
			BeautyApplication.getInstance().trackEvent(PageType.Manage_Staff, "");
			intent = new Intent(getActivity(), StaffManageActivity.class);
			startActivityForResult(intent, 1);
			break;
		case R.id.manage_price:
			BeautyApplication.getInstance().trackEvent(PageType.Manage_Project, "");
			intent = new Intent(getActivity(), ProjectManageActivity.class);
			startActivityForResult(intent, 2);
			break;
		// The analyze tile opens the member screen and logs the member event, so its tracking type
		// differs from its view name.
		case R.id.manage_analyze:
			BeautyApplication.getInstance().trackEvent(PageType.Manage_Member, "");
			intent = new Intent(getActivity(), MemberManageActivity.class);
			startActivityForResult(intent, 5);
			break;
		case R.id.manage_statistics:
			BeautyApplication.getInstance().trackEvent(PageType.Manage_Statistics, "");
			intent = new Intent(getActivity(), ReportActivity.class);
			startActivityForResult(intent, 4);
			break;
		// Unlike the other five tiles, this one logs no tracking event before launching.
		case R.id.manage_jurisdiction:
			intent = new Intent(getActivity(), AuthorityManagementActivity.class);
			startActivityForResult(intent, 3);
			break;
		}
	}

	@Override
	protected void init() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logged in onResume rather than initView, so it counts each return to the screen and not
		// just the first inflate.
		BeautyApplication.getInstance().trackEvent(PageType.Show_Manage, "");
	}

	@Override
	protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_manage, null);
		setClickListeners(rootView);
	}

}
