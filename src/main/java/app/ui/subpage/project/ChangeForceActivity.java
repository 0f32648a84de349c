/*
 * Edits a list of work-type deductions handed in under "shopProjDeds2" and hands it back. init
 * shows each entry not flagged "0" by ticking its checkbox, which makes its section visible, and
 * writing its fraction as a percentage. The submit button rebuilds the list the way the add form
 * does, updating or appending by name and flagging unticked types "0", then returns it as the
 * "list" extra with result code 10. logoutToLogin must find the views before
 * showExistingDeductions ticks any box.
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

import app.bean.Jurisdiction;
import app.bean.ShopProjDed;
import app.ui.BaseActivity;
import app.util.DataUtils;
import app.util.DialogHelper;

import com.rentelor.beautyorder.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChangeForceActivity extends BaseActivity {

    private CheckBox bigWorkCheck, middleWorkCheck, smallWorkCheck;
    private EditText bigDiscountEdit, middleDiscountEdit, smallDiscountEdit;
    private Button submitButton;
    private LinearLayout bigLayout, middleLayout, smallLayout;

    /**
     * The caller's list, edited in place and returned whole, entries flagged "0" included.
     */
    private List<ShopProjDed> workDeductions;
    int unusedIndexB;
    int defaultMode = 1;
    int unusedCountA;

    /**
     * Entries are matched by name, and an entry flagged "0" is left unchecked. These literals
     * must equal the work_type_* strings that submitChanges looks
     * up, otherwise a submit appends a duplicate entry.
     */
    private void showExistingDeductions(List<ShopProjDed> deductions) {
        Log.v("main", "" + deductions.size());
        for (int i = 0; i < deductions.size(); i++) {
            if ("0".equals(deductions.get(i).getFlag())) {
                continue;
            }
            // Ticking fires WorkTypeCheckListener first, which shows the section, and
            // fillDeduction then writes the value; if two shown entries share a name, the later
            // value is the one left. Names other than the three are ignored.
            if (deductions.get(i).getWorkName().equals("大工")) {
                bigWorkCheck.setChecked(true);
                fillDeduction(deductions.get(i), 0);
            } else if (deductions.get(i).getWorkName().equals("中工")) {
                middleWorkCheck.setChecked(true);
                fillDeduction(deductions.get(i), 1);
            } else if (deductions.get(i).getWorkName().equals("小工")) {
                smallWorkCheck.setChecked(true);
                fillDeduction(deductions.get(i), 2);
            }
        }
    }

    // Stored fractions are shown as percentages.
    private void fillDeduction(ShopProjDed deduction, int index) {
        // For example a stored 0.5 appears as "50.0", since String.valueOf on a Double keeps a
        // decimal part; an index other than 0, 1 or 2 writes nothing.
        switch (index) {
            case 0:
                setPercentText(bigDiscountEdit, deduction.getWorkDed() * 100);
                break;
            case 1:
                setPercentText(middleDiscountEdit, deduction.getWorkDed() * 100);
                break;
            case 2:
                setPercentText(smallDiscountEdit, deduction.getWorkDed() * 100);
                break;
        }
    }

    /**
     * Finds the checkboxes, percentage fields, sections and submit button and wires their
     * listeners; it must run after setContentView and before anything reads these fields.
     */
    private void logoutToLogin() {
        bigWorkCheck = (CheckBox) this.findViewById(R.id.big_work_cb);
        middleWorkCheck = (CheckBox) this.findViewById(R.id.middle_work_cb);
        smallWorkCheck = (CheckBox) this.findViewById(R.id.small_work_cb);

        bigDiscountEdit = (EditText) this.findViewById(R.id.big_The_discount);
        middleDiscountEdit = (EditText) this.findViewById(R.id.middle_The_discount);
        smallDiscountEdit = (EditText) this.findViewById(R.id.small_The_discount);

        submitButton = (Button) this.findViewById(R.id.change_workforce_button);
        submitButton.setOnClickListener(this);

        bigLayout = (LinearLayout) this.findViewById(R.id.big_layout);
        middleLayout = (LinearLayout) this.findViewById(R.id.middle_layout);
        smallLayout = (LinearLayout) this.findViewById(R.id.small_layout);

        bigWorkCheck.setOnCheckedChangeListener(new WorkTypeCheckListener(0, "大工"));
        middleWorkCheck.setOnCheckedChangeListener(new WorkTypeCheckListener(1, "中工"));
        smallWorkCheck.setOnCheckedChangeListener(new WorkTypeCheckListener(2, "小工"));
    }

    class WorkTypeCheckListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * Read in onCheckedChanged to choose the section: 0 big, 1 middle, 2 small.
         */
        int unusedIndex;
        String label;

        public WorkTypeCheckListener(int index, String label) {
            this.unusedIndex = index;
            this.label = label;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                setSectionVisible(unusedIndex, true);
            } else {
                setSectionVisible(unusedIndex, false);
            }
        }
    }

    /**
     * Showing a section requests focus; hiding clears its field so a box ticked again starts
     * empty.
     */
    private void setSectionVisible(int index, boolean visible) {
        switch (index) {
            case 0:
                if (visible) {
                    bigLayout.setVisibility(View.VISIBLE);
                    bigDiscountEdit.requestFocus();
                } else {
                    bigLayout.setVisibility(View.GONE);
                    setTextSafe(bigDiscountEdit, "");
                }
                break;
            case 1:
                if (visible) {
                    middleLayout.setVisibility(View.VISIBLE);
                    middleLayout.requestFocus();
                } else {
                    middleLayout.setVisibility(View.GONE);
                    setTextSafe(middleDiscountEdit, "");
                }
                break;
            case 2:
                if (visible) {
                    smallLayout.setVisibility(View.VISIBLE);
                    smallLayout.requestFocus();
                } else {
                    smallLayout.setVisibility(View.GONE);
                    setTextSafe(smallDiscountEdit, "");
                }
                break;
        }
    }

    private void setTextSafe(TextView view, String text) {
        view.setText(text);
    }

    /**
     * Writes the Double through String.valueOf, so whole numbers keep a ".0".
     */
    private void setPercentText(TextView view, Double value) {
        view.setText(String.valueOf(value));
    }

    @Override
    public void onClick(View v) {
        // The back button finishes without setting a result, so the caller receives no "list"
        // extra.
        switch (v.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.change_workforce_button:
                submitChanges();
                break;
        }
    }

    /**
     * Runs the same per-type pattern as the add form, except that isNumber guards each ticked
     * value, so bad text gives a toast instead of an exception. The first ticked type with empty
     * or non-numeric text stops the method and the activity stays open. Example: with an entry
     * named by work_type_big and only the middle box ticked with "40", that entry is flagged "0"
     * and a middle entry with 0.4 is appended.
     */
    private void submitChanges() {
        int totalWork = 0;
        int bigIndex = findWorkIndex(getString(R.string.work_type_big));

        if (bigWorkCheck.isChecked()) {
            totalWork++;
            String text = bigDiscountEdit.getText().toString();
            if (DataUtils.isEmpty(text) || !isNumber(text)) {
                DialogHelper.showToast(getApplicationContext(), "请填写大工业绩比例！");
                return;
            }
            if (bigIndex >= 0) {
                workDeductions.get(bigIndex).setWorkDed(parsePercent(text));
                workDeductions.get(bigIndex).setFlag("1");
            } else {
                ShopProjDed deduction = new ShopProjDed();
                deduction.setWorkName(getString(R.string.work_type_big));
                deduction.setWorkDed(parsePercent(text));
                deduction.setFlag("1");
                workDeductions.add(deduction);
            }
        } else if (bigIndex >= 0) {
            // The entry is kept, flagged "0", rather than removed.
            workDeductions.get(bigIndex).setFlag("0");
        }

        int middleIndex = findWorkIndex(getString(R.string.work_type_middle));
        if (middleWorkCheck.isChecked()) {
            totalWork++;
            String text = middleDiscountEdit.getText().toString();
            if (DataUtils.isEmpty(text) || !isNumber(text)) {
                DialogHelper.showToast(getApplicationContext(), "请填写中工业绩比例！");
                return;
            }
            if (middleIndex >= 0) {
                workDeductions.get(middleIndex).setWorkDed(parsePercent(text));
                workDeductions.get(middleIndex).setFlag("1");
            } else {
                ShopProjDed deduction = new ShopProjDed();
                deduction.setWorkName(getString(R.string.work_type_middle));
                deduction.setWorkDed(parsePercent(text));
                deduction.setFlag("1");
                workDeductions.add(deduction);
            }
        } else if (middleIndex >= 0) {
            workDeductions.get(middleIndex).setFlag("0");
        }

        int smallIndex = findWorkIndex(getString(R.string.work_type_small));
        if (smallWorkCheck.isChecked()) {
            totalWork++;
            String text = smallDiscountEdit.getText().toString();
            if (DataUtils.isEmpty(text) || !isNumber(text)) {
                DialogHelper.showToast(getApplicationContext(), "请填写小工业绩比例！");
                return;
            }
            if (smallIndex >= 0) {
                workDeductions.get(smallIndex).setWorkDed(parsePercent(text));
                workDeductions.get(smallIndex).setFlag("1");
            } else {
                ShopProjDed deduction = new ShopProjDed();
                deduction.setWorkName(getString(R.string.work_type_small));
                deduction.setWorkDed(parsePercent(text));
                deduction.setFlag("1");
                workDeductions.add(deduction);
            }
        } else if (smallIndex >= 0) {
            workDeductions.get(smallIndex).setFlag("0");
        }

        // Reached only when every ticked type had valid text.
        if (totalWork <= 0) {
            DialogHelper.showToast(getApplicationContext(), "请至少选择一个工种！");
        } else {
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) workDeductions);
            // Result code 10 carries the edited list under "list".
            setResult(10, intent);
            finish();
        }
    }

    /**
     * Position of the first entry with this work name, or -1 for an empty name or no match.
     */
    private int findWorkIndex(String name) {
        if (!DataUtils.isEmpty(name)) {
            int index = 0;
            for (ShopProjDed deduction : workDeductions) {
                if (name.equals(deduction.getWorkName())) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    // The input is a percentage; it is stored as a fraction.
    private Double parsePercent(String text) {
        // For example, "12.5" becomes 0.125. The text is checked to be a number before this call.
        return Double.valueOf(text) / 100.0;
    }

    /**
     * Accepts anything Double.valueOf parses, so "1e2" passes and parsePercent turns it into 1.0.
     */
    private boolean isNumber(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Wires the back button to onClick and sets the title, blanking the save label.
     */
    private void setupTitleBar6(String title) {
        this.findViewById(R.id.ll_return).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("" + title);
        ((TextView) findViewById(R.id.tv_save)).setText("");
    }

    @Override
    protected void init() {
        setContentView(R.layout.change_force);
        workDeductions = new ArrayList<>();
        // The empty list made just above is replaced by the caller's, which is edited in place
        // from here on.
        workDeductions = (List<ShopProjDed>) getIntent().getSerializableExtra("shopProjDeds2");
        setupTitleBar6("修改业绩比例");
        // Views must be found before showExistingDeductions ticks boxes and fills fields.
        logoutToLogin();
        showExistingDeductions(workDeductions);
    }

    @Override
    protected void initView() {
        // Same jurisdiction values as AddProjectActivity.
        jurisdiction = new Jurisdiction("项目设置", "00040301");
    }
}
