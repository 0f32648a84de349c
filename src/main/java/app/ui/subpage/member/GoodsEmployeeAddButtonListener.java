/*
 * Returns the chosen good and its staffed job rows from GoodsAddActivity to the screen that opened
 * it.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;

import app.bean.DT_Order_Service_Emp;
import app.util.DataUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 确定：把商品和选了员工的工种行作为结果 1 返回（"goods"、"sevice_emp"）。
 */
class GoodsEmployeeAddButtonListener implements View.OnClickListener {
	final GoodsAddActivity activity;

	GoodsEmployeeAddButtonListener(GoodsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		List<DT_Order_Service_Emp> chosen = new ArrayList<DT_Order_Service_Emp>();
		for (DT_Order_Service_Emp emp : activity.employees) {
			// Only rows with an employee id are kept; for example, four job rows with two filled
			// give a list of two.
			if (!DataUtils.isEmpty(emp.getEmpId())) {
				chosen.add(emp);
			}
		}
		Intent data = new Intent();
		data.putExtra("goods", activity.good);
		data.putExtra("sevice_emp", (Serializable) chosen);
		// Result code 1 is set before finish so the caller receives it.
		activity.setResult(1, data);
		activity.finish();
	}
}
