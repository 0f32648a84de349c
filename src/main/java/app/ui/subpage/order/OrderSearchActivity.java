/*
 * Collects search text and a begin and end date, then returns them to the caller. Both date fields
 * start at today and open date pickers through their click listeners. The shared year, month and
 * day fields hold the date a picker starts on and the date the text setters format. The search
 * button returns the text and both dates with result code 1001.
 */
package app.ui.subpage.order;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.Calendar;

/**
 * 查询界面
 *
 */
public class OrderSearchActivity extends BaseActivity {
	private EditText searchEdit;
	private Button searchButton;
	/**
	 * Shared by both pickers and both date setters; they hold whichever date was set last.
	 */
	int year , month , day;
	/**
	 * Only ids 1 and 3 build pickers; ids 0 and 2 make onCreateDialog return null.
	 */
	private static final int DIALOG_ID_0 = 0;
	private static final int DIALOG_BEGIN_DATE = 1;
	private static final int DIALOG_ID_2 = 2;
	private static final int DIALOG_END_DATE = 3;
	EditText beginTimeEdit = null;
	EditText overTimeEdit = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_search);
		setTitleAndHint(getIntent().getStringExtra("title"), getIntent().getStringExtra("hint"));
		initViews();
		findViewById(R.id.ll_return).setOnClickListener(this);

		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		// Both calls reset the shared fields to today, so both fields start on the same day.
		initDate();
		initEndDate();

	}

	private void initViews() {
		searchEdit = (EditText) findViewById(R.id.reservation_search_tex);
		searchButton = (Button) findViewById(R.id.reservation_btn);
		//根据传进来的SearchType的值设置不同的hint
		if (!DataUtils.isEmpty(getIntent().getStringExtra("SearchType"))) {
			if ("1".equals(getIntent().getStringExtra("SearchType"))) {
				searchEdit.setHint("输入工号/手机号快速查询");
			} else if ("2".equals(getIntent().getStringExtra("SearchType"))) {
				searchEdit.setHint("输入流水号快速查询");
			}
		}
		//获取点击事件
		searchButton.setOnClickListener(this);
		beginTimeEdit = (EditText) findViewById(R.id.begain_time);
		beginTimeEdit.setOnClickListener(new OrderSearchClickListener(this));
		
		overTimeEdit = (EditText) findViewById(R.id.over_time);
		overTimeEdit.setOnClickListener(new OrderSearchTypeClickListener(this));
	}

	@Override
	protected void init() {

	}

	private void initDate() {
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		setBeginDateText();

	}

	final void setBeginDateText() {
		// Calendar months count from 0, hence the +1; single digits get a leading zero, so month
		// index 2 and day 5 become -03-05.
		beginTimeEdit.setText(new StringBuilder().append(year).append("-").append((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)).append("-").append((day < 10) ? ("0" + day) : day));
	}

	private void initEndDate() {
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		setEndDateText();
	}

	final void setEndDateText() {
		overTimeEdit.setText(new StringBuilder().append(year).append("-").append((month + 1 < 10) ? ("0" + (month + 1)) : (month + 1)).append("-").append((day < 10) ? ("0" + day) : day));
	}

	/**
	 * The listeners are created with the activity, so they are ready before any picker is built.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new OrderSearchStartDateListener(this);
	private DatePickerDialog.OnDateSetListener endDateSetListener = new OrderSearchEndDateListener(this);
	Handler handler = new OrderSearchHandler(this);
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_ID_0:
			break;
		case DIALOG_BEGIN_DATE:
			// Builds a picker on first use, starting from the shared fields; onPrepareDialog
			// resyncs it on later opens.
			return new DatePickerDialog(this, mDateSetListener, year, month, day);
		case DIALOG_ID_2:
			break;
		case DIALOG_END_DATE:
			return new DatePickerDialog(this, endDateSetListener, year, month, day);

		}
		return null;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DIALOG_ID_0:
			break;
		case DIALOG_BEGIN_DATE:
			((DatePickerDialog) dialog).updateDate(year, month, day);
			break;
		case DIALOG_ID_2:
			break;
		case DIALOG_END_DATE:
			((DatePickerDialog) dialog).updateDate(year, month, day);
			break;
		}
	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_return:
			onBackPressed();
			break;
		case R.id.reservation_btn:
			Intent intent = new Intent();
			intent.putExtra("searchText", searchEdit.getText().toString());
			intent.putExtra("begaintime", beginTimeEdit.getText().toString());
			intent.putExtra("overtime", overTimeEdit.getText().toString());
			// Result code 1001 carries the text and both date strings back to the caller.
			setResult(1001, intent);
			finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	private void setTitleAndHint(String title, String hint) {
		// 设置搜索框提示
		((TextView) findViewById(R.id.reservation_search_tex)).setHint(hint + "");
		// 设置title
		((TextView) findViewById(R.id.tv_title)).setText(title + "");
		((TextView) findViewById(R.id.tv_save)).setText("");
	}

	@Override
	protected void initView() {
		
	}
}
