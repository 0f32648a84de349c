/*
 * Screen for choosing a salesperson and entering a sales figure. It reads an optional employee
 * passed under "emp", binds the views and their click listeners, and prefills name and number when
 * that employee has an id. A result for request 200 with result code 1002 replaces the held ids
 * and the shown name and number. Saving goes through AddSalerSaveClickListener, which receives
 * this activity.
 */
package app.ui.work;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bean.EmployeeInfoEx;
import app.ui.BaseActivity;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

public class AddSaler extends BaseActivity {
    TextView empNameView;
    TextView empIdView;
    EditText salesEdit;
    EmployeeInfoEx employee;
    private LinearLayout backLayout;
    private RelativeLayout containerLayout;
    private Button saveButton;
    String salerId;
    String userId;

    @Override
    protected void init() {
        // Null when the caller passed no "emp" extra; logoutToLogin below substitutes an empty
        // employee.
        this.employee = ((EmployeeInfoEx) this.getIntent().getSerializableExtra("emp"));
        this.setContentView(R.layout.acticity_add_saler);
        // Must follow setContentView because it looks up views. It must also precede the id check,
        // because it replaces a null employee.
        this.logoutToLogin();
        if(!DataUtils.isEmpty(this.employee.getId())) {
            this.empNameView.setText(this.employee.getEmpName());
            this.empIdView.setText(this.employee.getEmpId());
            // Kept for the save step, which writes them back onto the employee.
            this.salerId = this.employee.getId();
            this.userId = this.employee.getUserId();
        }

    }

    /**
     * Binds every view of this screen and attaches the back, container and save listeners, each of
     * which is given this activity.
     */
    private void logoutToLogin() {
        if(this.employee == null) {
            this.employee = new EmployeeInfoEx();
        }
        this.containerLayout = (RelativeLayout) this.findViewById(R.id.relativeLayout1);
        this.empNameView = (TextView) this.findViewById(R.id.yuangong_name_tx);
        this.backLayout = (LinearLayout) this.findViewById(R.id.ll_return);
        this.saveButton = (Button) this.findViewById(R.id.addvote_savevote);
        this.salesEdit = (EditText) this.findViewById((R.id.xiaoshoue_tx));
        this.empIdView = (TextView) this.findViewById((R.id.yuangonghao_tx));
        this.backLayout.setOnClickListener(new BackPressListener(this));
        this.containerLayout.setOnClickListener(new AddSalerClickListener(this));
        this.saveButton.setOnClickListener(new AddSalerSaveClickListener(this));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            default: {
                break;
            }
            // Only result code 1002 is handled. Any other result for request 200 leaves the switch
            // and changes nothing; other request codes hit default.
            case 200: {
                if(resultCode == 1002) {
                    this.userId = data.getStringExtra("userId");
                    this.salerId = data.getStringExtra("id");
                    this.empIdView.setText(data.getStringExtra("empId"));
                    this.empNameView.setText(data.getStringExtra("empName"));
                    return;
                }
            }
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
