/*
 * Coupon screen: it sets the title, and the back control and the coupon button each just finish
 * the activity. initView assigns the inherited jurisdiction field a Jurisdiction built from the
 * screen name and a code.
 */
package app.ui.work;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.bean.Jurisdiction;
import app.ui.BaseActivity;

import com.rentelor.beautyorder.R;

public class CouponActivity  extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.coupon);
		 setTitleText("赠券");
		 logoutToLogin();
		 findViewById(R.id.ll_return).setOnClickListener(this);
	}
	
	private void logoutToLogin() {
		findViewById(R.id.coupon_btn).setOnClickListener(this);
	}

	@Override
	protected void init() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			this.finish();
			break;
		case R.id.coupon_btn:
			this.finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Sets the title and blanks the save label. The empty-string concatenation turns a null text
	 * into "null".
	 */
	private void setTitleText(String text) {
		((TextView) findViewById(R.id.tv_title)).setText(""+text);
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	protected void initView() {
		jurisdiction = new Jurisdiction("赠券", "000106");
	}

}
