/*
 * Checks and submits the manager signature on the bill screen.
 */
package app.ui.subpage.order;

import android.content.Intent;
import android.view.View;

import app.util.DataUtils;
import app.util.DialogHelper;

class SignClickListener implements View.OnClickListener {
    final NewManagerBillActivity activity;

    SignClickListener(NewManagerBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A signer must be chosen before the signature is checked, so a missing signer is reported
        // first.
        if (DataUtils.isEmpty(activity.staffId)) {
            DialogHelper.showToast(activity, "请选择签字人");
            return;
        } else if (!activity.signatureView.hasSignature()) {
            DialogHelper.showToast(activity, "请先签字");
            return;
        }
        Intent intent = new Intent(activity,
                ConfirmTheCheckActivity.class);
        // The extras carry, in order: employee id, profession id, profession name, amount text and
        // the "name(empId)" label. They are set as result 1001 before the signature view is
        // captured and the screen finishes.
        intent.putExtra("signEmpId", activity.staffId);
        intent.putExtra("signJobsId", activity.staffName);
        intent.putExtra("signJobsName", activity.staffPhone);
        intent.putExtra("signPayment", activity.amountView.getText()
                .toString());
        intent.putExtra("mess", activity.staffCode);
        activity.setResult(1001, intent);
        activity.captureView(activity.signatureView);
        activity.finish();
    }
}
