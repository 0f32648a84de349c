/*
 * Settings screen that registers itself as the click listener on each menu row, shows the app
 * version and dispatches taps by view id in onClick. Most rows log a PageType event through
 * BeautyApplication and then start an activity. The version row starts DetectVersionTask on a new
 * thread. The logout row calls logout, opens LoginActivity and finishes the host activity.
 */
package app.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.BaseFragment;
import app.ui.BeautyApplication;
import app.ui.GuidanceActivity;
import app.ui.login.ForgetPassActivity;
import app.ui.login.LoginActivity;
import app.ui.subpage.AboutUsActivity;
import app.ui.subpage.ClauseActivity;
import app.ui.subpage.PageType;
import app.ui.subpage.UserAdviseActivity;
import app.ui.subpage.UserMessActivity;
import app.util.AppInfoUtil;
import app.util.DialogHelper;

import com.rentelor.beautyorder.R;

public class SystemFragment extends BaseFragment implements View.OnClickListener {
	private TextView text;
	private Intent intent;

	@Override
	protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_system, null);
		// initViews assigns text, so it has to run before setText.
		initViews();
		text.setText(AppInfoUtil.getAppVersion(getActivity()));

	}

	private void initViews() {

		text = (TextView) rootView.findViewById(R.id.system_presentation_tex);
		rootView.findViewById(R.id.system_message).setOnClickListener(this);
		rootView.findViewById(R.id.system_update_pass)
				.setOnClickListener(this);
		rootView.findViewById(R.id.system_advice).setOnClickListener(this);
		rootView.findViewById(R.id.system_cache).setOnClickListener(this);
		rootView.findViewById(R.id.system_detection_versions).setOnClickListener(this);
		rootView.findViewById(R.id.system_regard).setOnClickListener(this);
		rootView.findViewById(R.id.system_agreement).setOnClickListener(this);
		rootView.findViewById(R.id.system_presentation).setOnClickListener(this);
		rootView.findViewById(R.id.system_evaluate).setOnClickListener(this);
		rootView.findViewById(R.id.tuichu).setOnClickListener(this);

	}
	@Override
	public void onResume() {
		super.onResume();
		// The event is logged on every resume, not just the first display.
		BeautyApplication.getInstance().trackEvent(PageType.Show_System, "");
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.system_message:
			// 个人信息
			BeautyApplication.getInstance().trackEvent(PageType.System_Mess, "");
			startActivity(new Intent(getActivity(), UserMessActivity.class));
			break;
		case R.id.system_update_pass:
			// 修改密码
			BeautyApplication.getInstance().trackEvent(PageType.System_Update_Pass, "");
			startActivity(new Intent(getActivity(), ForgetPassActivity.class)
					.putExtra("isRevamp", true));
			break;
		case R.id.system_advice:
			// 意见建议
			BeautyApplication.getInstance().trackEvent(PageType.System_Proposal, "");
			startActivity(new Intent(getActivity(), UserAdviseActivity.class)
					.putExtra("advice", true));
			break;
		case R.id.system_cache:
			DialogHelper.showToast(getActivity(), "清除成功");
			break;
		// Each tap starts a new thread, so the check runs off the UI thread; DetectVersionTask
		// prepares a Looper on that thread.
		case R.id.system_detection_versions:
			//检查版本
			new Thread(new DetectVersionTask(this)).start();
			break;
		case R.id.system_regard:
			// 关于我们
			BeautyApplication.getInstance().trackEvent(PageType.System_About, "");
			startActivity(new Intent(getActivity(), AboutUsActivity.class));
			intent = new Intent();
			break;
		case R.id.system_agreement:
			// 协议条款
			BeautyApplication.getInstance().trackEvent(PageType.System_About_Protocol, "");
			startActivity(new Intent(getActivity(), ClauseActivity.class)
					.putExtra("clause", 1));
			break;
		case R.id.system_presentation:
			BeautyApplication.getInstance().trackEvent(PageType.System_About_Presentation, "");
			intent = new Intent(getActivity(), GuidanceActivity.class)
					.putExtra("interior", true);
			startActivity(intent);
			break;
		case R.id.system_evaluate:
			// 给好评
			BeautyApplication.getInstance().trackEvent(PageType.System_About_Praise, "");
			// A VIEW intent with a web URI goes to whichever app handles it; startActivity throws
			// ActivityNotFoundException if no app does.
			Intent locationIntent = new Intent();   
			locationIntent.setAction("android.intent.action.VIEW");   
			Uri data = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.rentelor.beautyorder");   
			locationIntent.setData(data);   
			startActivity(locationIntent);
			break;
		// Logout runs before LoginActivity starts, and finishing the host activity removes it from
		// the back stack.
		case R.id.tuichu:
			// 退出登录
			BeautyApplication.getInstance().logout();
			startActivity(new Intent(getActivity(), LoginActivity.class));
			getActivity().finish();
			break;
		}
	}

	@Override
	protected void init() {
	}

}
