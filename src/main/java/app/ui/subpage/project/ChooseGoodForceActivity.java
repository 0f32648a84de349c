/*
 * Edits performance ratios for three work types (big, middle, small), starting from a ShopGoodDed
 * list passed in the intent extra "shopGoodjDeds". init inflates the layout, binds views and check
 * listeners, and only then fills the form: each entry not flagged "0" checks its box and shows its
 * stored fraction as a percentage. Checking a box shows that type's input row; unchecking hides it
 * and clears the text. On save, each checked type's percentage is divided by 100 and written into
 * the matching list entry, or into a new entry appended to the list, with flag "1". Unchecked
 * existing entries get flag "0", and the whole list is returned with result code 5.
 */
package app.ui.subpage.project;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.ShopGoodDed;
import app.ui.BaseActivity;
import app.util.DataUtils;
import app.util.DialogHelper;

import com.rentelor.beautyorder.R;

import java.io.Serializable;
import java.util.List;

public class ChooseGoodForceActivity extends BaseActivity {

	private CheckBox bigCheckBox;
	private CheckBox middleCheckBox;
	private CheckBox smallCheckBox;
	private EditText bigDiscountInput;
	private EditText middleDiscountInput;
	private EditText smallDiscountInput;
	private LinearLayout bigLayout;
	private LinearLayout middleLayout;
	private LinearLayout smallLayout;
	private Button saveButton;
	/**
	 * Comes from the intent and is changed in place by saveWorkDiscounts, which also appends to it
	 * before returning it; it must not be null, since fillWorkTypes calls size() on it straight
	 * away.
	 */
	private List<ShopGoodDed> workTypes;

	int defaultMode = 1;

	int bigIndex;
	int middleIndex;

	/***
	 * 填充工种里面的
	 * 
	 * @param workTypeArray
	 */
	private void fillWorkTypes(List<ShopGoodDed> workTypeArray) {
		// Entries whose names match none of the three types are skipped; if two entries share a
		// name, the later one's value wins in the input field.
		Log.v("main",""+workTypeArray.size());
		for (int i = 0; i < workTypeArray.size(); i++) {
			// An entry flagged "0" is a type that was switched off, so it stays unchecked.
			if ("0".equals(workTypeArray.get(i).getFlag())) {
				continue;
			}
			// Matching uses literal names here, while saving looks names up through string
			// resources; a null work name throws NullPointerException at this equals call.
			if (workTypeArray.get(i).getWorkName().equals("大工")) {
				// The check listeners are registered before this runs, so checking the box here
				// also makes the type's input row visible before fillDiscount writes into it.
				bigCheckBox.setChecked(true);
				fillDiscount(workTypeArray.get(i), 0);

			} else if (workTypeArray.get(i).getWorkName().equals("中工")) {

				middleCheckBox.setChecked(true);
				fillDiscount(workTypeArray.get(i), 1);

			} else if (workTypeArray.get(i).getWorkName().equals("小工")) {
				smallCheckBox.setChecked(true);

				fillDiscount(workTypeArray.get(i), 2);
			}
		}

	}

	/**
	 * 填充工种里面的折扣
	 * 
	 * @param index
	 *            0是大工 1是中工 2是小工
	 */

	private void fillDiscount(ShopGoodDed workType, int index) {

		switch (index) {
		case 0:
			// Stored values are fractions shown as percentages, e.g. a work ded of 0.5 is
			// displayed as "50.0".
			setDoubleValue(bigDiscountInput, 100.00 * workType.getWorkDed());

			break;

		case 1:
			setDoubleValue(middleDiscountInput, 100.00 * workType.getWorkDed());

			break;
		case 2:
			setDoubleValue(smallDiscountInput, 100.00 * workType.getWorkDed());

			break;

		default:
			break;
		}

	}

	/**
	 * Despite its name, this binds every view and the three check listeners; init must call it
	 * before fillWorkTypes, which uses these fields.
	 */
	private void logoutToLogin() {
		bigCheckBox = (CheckBox) findViewById(R.id.big_work_cb);
		middleCheckBox = (CheckBox) findViewById(R.id.middle_work_cb);
		smallCheckBox = (CheckBox) findViewById(R.id.small_work_cb);
		bigDiscountInput = (EditText) findViewById(R.id.big_The_discount);
		middleDiscountInput = (EditText) findViewById(R.id.middle_The_discount);
		smallDiscountInput = (EditText) findViewById(R.id.small_The_discount);
		saveButton = (Button) findViewById(R.id.change_workforce_button);
		// Passing this as the click listener relies on BaseActivity implementing
		// View.OnClickListener, because this class does not declare it itself.
		saveButton.setOnClickListener(this);
		bigLayout = (LinearLayout) findViewById(R.id.big_layout);
		middleLayout = (LinearLayout) findViewById(R.id.middle_layout);
		smallLayout = (LinearLayout) findViewById(R.id.small_layout);

		// The index given to each listener (0 big, 1 middle, 2 small) must match the cases in
		// setWorkTypeVisible.
		bigCheckBox.setOnCheckedChangeListener(new WorkTypeCheckListener(0,
				"大工"));
		middleCheckBox.setOnCheckedChangeListener(new WorkTypeCheckListener(1,
				"中工"));
		smallCheckBox.setOnCheckedChangeListener(new WorkTypeCheckListener(2,
				"小工"));

	}
	class WorkTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
		int index;
		String workName;

		public WorkTypeCheckListener(int index, String workName) {
			this.index = index;
			this.workName = workName;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				setWorkTypeVisible(index, true);
			} else {
				setWorkTypeVisible(index, false);
			}
		}

	}

	/**
	 * For the big type, showing focuses the discount input directly, while middle and small
	 * request focus on their layout; hiding always clears that type's input text.
	 */
	private void setWorkTypeVisible(int index, boolean isVisible) {
		switch (index) {
		case 0:
			if (isVisible) {
				bigLayout.setVisibility(View.VISIBLE);
				bigDiscountInput.requestFocus();
			} else {
				bigLayout.setVisibility(View.GONE);
				setTextValue(bigDiscountInput, "");
			}
			break;
		case 1:
			if (isVisible) {
				middleLayout.setVisibility(View.VISIBLE);
				middleLayout.requestFocus();
			} else {
				middleLayout.setVisibility(View.GONE);

				setTextValue(middleDiscountInput, "");
			}
			break;
		case 2:
			if (isVisible) {
				smallLayout.setVisibility(View.VISIBLE);
				smallLayout.requestFocus();
			} else {
				smallLayout.setVisibility(View.GONE);
				setTextValue(smallDiscountInput, "");

			}
			break;

		default:
			break;
		}
	}

	private void setTextValue(TextView textView, String value) {
		textView.setText(value);
	}

	/**
	 * String.valueOf on a Double always keeps a decimal part, so 50 is shown as "50.0".
	 */
	private void setDoubleValue(TextView textView, Double value) {
		textView.setText(String.valueOf(value));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ll_return:
			finish();
			break;
		// A non-numeric percentage surfaces here as a toast, but types handled before the bad
		// field have already been updated in workTypes.
		case R.id.change_workforce_button:
			try {
				saveWorkDiscounts();
			} catch (NumberFormatException e) {
				DialogHelper.showToast(getApplicationContext(),
						"请填写正确的业绩比例！");
			}
			break;
		}
	}

	/**
	 * Types are handled in the order big, middle, small, and i counts the checked ones. An empty
	 * input on a checked type shows a toast and returns early, leaving earlier types' updates
	 * already applied to the list.
	 */
	private void saveWorkDiscounts() {
		int i = 0;
		// The index is looked up before the checkbox is read so that both branches can use it:
		// update or add when checked, flag "0" when unchecked.
		int bigIndex = findWorkTypeIndex(getString(R.string.work_type_big));
		if (bigCheckBox.isChecked()) {
			i++;
			String bigForceVIP = bigDiscountInput.getText().toString();
			if (DataUtils.isEmpty(bigForceVIP)) {
				DialogHelper.showToast(getApplicationContext(),
						"请填写大工业绩比例！");
				return;
			} else {

				if (bigIndex >= 0) {
					workTypes.get(bigIndex).setWorkDed(parsePercent(bigForceVIP));
					workTypes.get(bigIndex).setFlag("1");
				} else {
					ShopGoodDed w = new ShopGoodDed();
					w.setWorkName(getString(R.string.work_type_big));
					w.setWorkDed(parsePercent(bigForceVIP));
					w.setFlag("1");
					workTypes.add(w);
				}
			}
		} else {
			if (bigIndex >= 0) {
				workTypes.get(bigIndex).setFlag("0");
			}
		}

		findWorkTypeIndex(getString(R.string.work_type_middle));
		int middleIndex = findWorkTypeIndex(getString(R.string.work_type_middle));
		if (middleCheckBox.isChecked()) {
			i++;
			String middleForceVIP = middleDiscountInput.getText().toString();

			if (DataUtils.isEmpty(middleForceVIP)) {
				DialogHelper.showToast(getApplicationContext(),
						"请填写中工业绩比例！");
				return;

			} else {

				if (middleIndex >= 0) {
					workTypes.get(middleIndex).setWorkDed(
							parsePercent(middleForceVIP));
					workTypes.get(middleIndex).setFlag("1");

				} else {

					ShopGoodDed w = new ShopGoodDed();
					w.setWorkName(getString(R.string.work_type_middle));
					w.setWorkDed(parsePercent(middleForceVIP));
					w.setFlag("1");
					workTypes.add(w);
				}

			}
		}

		else {
			if (middleIndex >= 0) {
				workTypes.get(middleIndex).setFlag("0");
			}
		}

		int smallIndex = findWorkTypeIndex(getString(R.string.work_type_small));
		if (smallCheckBox.isChecked()) {
			i++;
			String smallForceVIP = smallDiscountInput.getText().toString();
			if (DataUtils.isEmpty(smallForceVIP)) {
				DialogHelper.showToast(getApplicationContext(),
						"请填写小工业绩比例！");
				return;
			} else {

				if (smallIndex >= 0) {
					workTypes.get(smallIndex).setWorkDed(
							parsePercent(smallForceVIP));
					workTypes.get(smallIndex).setFlag("1");
				} else {

					ShopGoodDed w = new ShopGoodDed();
					w.setWorkName(getString(R.string.work_type_small));
					w.setWorkDed(parsePercent(smallForceVIP));
					w.setFlag("1");
					workTypes.add(w);
				}

			}
		} else {
			if (smallIndex >= 0) {
				workTypes.get(smallIndex).setFlag("0");
			}
		}

		// With no type checked nothing is returned, though any existing entries have already been
		// flagged "0" above.
		if (i <= 0) {
			DialogHelper.showToast(getApplicationContext(),
					"请至少选择一个工种！");
		} else {

			Intent intent = new Intent();
			// The list is sent back under "list" with result code 5, including entries flagged "0"
			// and any that were appended.
			intent.putExtra("list", (Serializable) workTypes);
			setResult(5, intent);
			finish();
		}
	}

	/***
	 * 查找工种对应的位置
	 * 
	 * @param workName
	 * @return 位置，找不到时为 -1
	 */

	private int findWorkTypeIndex(String workName) {
		// An empty name returns -1 without scanning; otherwise the position of the first entry
		// with an equal name is returned, or -1 if none matches.
		if (!DataUtils.isEmpty(workName)) {
			int i = 0;
			for (ShopGoodDed w : workTypes) {
				if (workName.equals(w.getWorkName())) {
					return i;
				}
				i ++;
			}
		}
		return -1;
	}

	private Double parsePercent(String value) {

		// Turns a percentage into a fraction, e.g. "50" becomes 0.5; text that Double.valueOf
		// cannot parse throws NumberFormatException, which onClick catches.
		return Double.valueOf(value) / 100;
	}

	/**
   * 标题栏
     */
	private void setupTitleBar8(String title) {
		// The back area is routed to onClick, which finishes without returning a result, and the
		// save label is blanked.
		findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText("" + title);
		((TextView) findViewById(R.id.tv_save)).setText("");
	
	

	}

	@SuppressWarnings("unchecked")
	@Override
	protected void init() {
		// The layout must be set before setupTitleBar8 and logoutToLogin look up views, and views
		// must be bound before fillWorkTypes touches them.
		setContentView(R.layout.change_force);
		// The unchecked cast assumes the extra holds a List of ShopGoodDed; fillWorkTypes then
		// reads from it directly.
		workTypes = (List<ShopGoodDed>) getIntent().getSerializableExtra("shopGoodjDeds");
		setupTitleBar8("修改业绩比例");
		logoutToLogin();
		fillWorkTypes(workTypes);
	}

	@Override
	protected void initView() {
	}

}
