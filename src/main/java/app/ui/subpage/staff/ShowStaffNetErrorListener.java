package app.ui.subpage.staff;

import app.util.DialogHelper;

import com.a.a.t.a_2;
import com.a.a.y;

/**
 * Dismisses the loading dialog of ShowStaffFragment and shows a network error toast.
 */
class ShowStaffNetErrorListener implements a_2 {

    final ShowStaffFragment fragment;

    ShowStaffNetErrorListener(ShowStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(y error) {
        // The dialog may be null, so it is checked first; the toast shows either way.
        if (fragment.loadingDialog != null)
            fragment.loadingDialog.dismiss();
        DialogHelper.showToast(fragment.getActivity(), "网络连接失败,请检查网络后重试");
    }
}
