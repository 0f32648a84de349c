/*
 * Shows the About screen. It fills the text view from AppInfoUtil, gives the customer-phone row
 * its own listener, and sends back, share and agreement clicks through the shared onClick. The
 * share branch logs an analytics event on each side of the share sheet. The agreement button opens
 * ClauseActivity with clause 0.
 */
package app.ui.subpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.AppInfoUtil;
import app.util.share.ShareUtil;

import com.rentelor.beautyorder.R;

public class AboutUsActivity extends BaseActivity {
	private RelativeLayout shareLayout;
	private RelativeLayout telephoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		this.setTitleBar("关于我们");
		TextView abonuTex = (TextView) findViewById(R.id.abonu_tex);
		abonuTex.setText(AppInfoUtil.getAboutText(this));
		shareLayout = (RelativeLayout) findViewById(R.id.share_layout);
		telephoneLayout = (RelativeLayout) findViewById(R.id.Customer_telephone_layout);
		telephoneLayout.setOnClickListener(new CustomerPhoneClickListener(this));
		this.findViewById(R.id.boka_btn).setOnClickListener(this);
		this.shareLayout.setOnClickListener(this);
	}

	@Override
	protected void init() {

	}

	@Override
	protected void initView() {

	}

	/**
	 * Binds the back row to onClick and blanks the right-hand save label, since this screen saves
	 * nothing. Because of the empty-string concatenation, a null title shows as the text null
	 * instead of throwing.
	 */
	private void setTitleBar(String title) {
		this.findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			this.finish();
			break;
		case R.id.share_layout:
			// The first event is logged before showShare runs and the second after it returns.
			BeautyApplication.getInstance().trackEvent(PageType.System_About_Share, "");
			String description = "靓丽前台，最好的免费美业门店管理软件";
			String content = "最好的免费美业门店管理软件，同行的小伙伴们都来体验一下吧--[靓丽前台]客户端下载地址";
			ShareUtil.showShare(this, description, content, "http://download.example/app", "", this.findViewById(R.id.logo));
			BeautyApplication.getInstance().trackEvent(PageType.System_About_Share_Out, "");
			break;
		case R.id.boka_btn:
			BeautyApplication.getInstance().trackEvent(PageType.System_About_Protocol, "");
			startActivity(new Intent(this, ClauseActivity.class).putExtra("clause", 0));
			break;
		default:
			break;
		}
	}

}
