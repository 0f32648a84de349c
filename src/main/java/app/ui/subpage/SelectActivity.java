/*
 * Hosts one input fragment chosen by the "id" extra ("text", "number" or "phone") under a title
 * taken from "name". The "hint" and "value" extras are forwarded into the fragment. An "inputType"
 * extra of "phone" is passed only to the text fragment as the phone input class. saveInput reads
 * the text_ed field. It returns that text as the "text" extra with result code 1, or shows the
 * hint as a toast when the text is empty.
 */
package app.ui.subpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import app.ui.fragment.util.NumberFragment;
import app.ui.fragment.util.PhoneFragment;
import app.ui.fragment.util.SetTextFragment;
import app.util.DataUtils;
import app.util.DialogHelper;

import com.rentelor.beautyorder.R;

public class SelectActivity extends FragmentActivity implements View.OnClickListener {

	private int state = 0;
	FragmentManager fragmentManager;
	FragmentTransaction transaction;
	/**
	 * -99 is what SetTextFragment receives whenever the "inputType" extra is absent or not
	 * "phone".
	 */
	private int inputType=-99;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_activity);
		setTitleBar("" + getIntent().getStringExtra("name"));
		fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		String  temp=getIntent().getStringExtra("inputType");
		if(!DataUtils.isEmpty(temp)){
			if(temp.equals("phone")){
				inputType=InputType.TYPE_CLASS_PHONE;
			}
		}
		showFragment("" + getIntent().getStringExtra("id"));
	}

	// 加载第一个Fragment
	void showFragment(String fragmentIdentifier) {
		// A fragment already registered under this tag is reused instead of creating a new one.
		Fragment myFragment = fragmentManager.findFragmentByTag(fragmentIdentifier);
		if (myFragment == null) {
			// Identifiers are compared exactly, so the id extra must be one of "text", "number" or
			// "phone".
			if ("text".equals(fragmentIdentifier)) {
				myFragment = new SetTextFragment("" + getIntent().getStringExtra("hint"), "" + getIntent().getStringExtra("value"),inputType);
			} else if ("number".equals(fragmentIdentifier)) {
				myFragment = new NumberFragment("" + getIntent().getStringExtra("hint"), "" + getIntent().getStringExtra("value"));
			}else if("phone".equals(fragmentIdentifier)){
				myFragment = new PhoneFragment("" + getIntent().getStringExtra("hint"), "" + getIntent().getStringExtra("value"));
			} 
		}
		transaction = fragmentManager.beginTransaction();
		transaction.setTransition(4096);
		transaction.replace(R.id.flDetails, myFragment, fragmentIdentifier);
		transaction.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_laft:
			finish();
			break;
		}
	}

	/**
	 * 设置标题
	 */
	private void setTitleBar(String string) {
		findViewById(R.id.title_laft).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("" + string);
	}

	/**
	 * 保存信息
	 */
	public void saveInput() {
		// text_ed is looked up in the activity's whole view tree, so it must come from whichever
		// fragment is currently shown.
		if (!DataUtils.isEmpty(((TextView) findViewById(R.id.text_ed)).getText().toString())) {
			setResult(1, new Intent().putExtra("text", ((TextView) findViewById(R.id.text_ed)).getText().toString()));
			finish();
		} else {
			// A missing hint extra is shown as "null" because of the string concatenation.
			DialogHelper.showToast(this, "" + getIntent().getStringExtra("hint"));
		}
	}

}
