/*
 * Shows the app's toasts and dialogs: short toasts that are skipped when the context is null, a
 * two-button confirm dialog, a list of time slots and a photo chooser sheet. Each method builds
 * its dialog and shows it at once, and the listener classes in the package close the dialogs when
 * their buttons are tapped.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.view.CustomDialog;

import com.rentelor.beautyorder.R;

import java.util.List;

/**
 * 弹出框帮助类
 *
 */
public class DialogHelper {
    /**
     * 提示消息
     */
    public static void showToast(Context context, String msg) {
        if (null != context) {
            ToastUtil.showToast(context, msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 提示消息
     */
    public static void showToast(Context context, int msgResId) {
        if (null != context) {
            ToastUtil.showToastResId(context, msgResId, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 确认框Dialog
     */
    public static void showConfirmDialog(Context context, String title, String msg, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // Without a negative listener the cancel button would do nothing; DismissClickListener
        // makes it close the dialog.
        if (null == negativeListener) {
            negativeListener = new DismissClickListener();
        }

        CustomDialog.Builder customBuilder = new CustomDialog.Builder(context);
        customBuilder.setMessage(msg);
        customBuilder.setTitle(title);
        customBuilder.setPositiveButton("确定", positiveListener);
        customBuilder.setNegativeButton("取消", negativeListener);
        customBuilder.create().show();
    }

    /**
     * 预约时预约时段Dialog
     */
    public static void showTimeSlotDialog(Context context,String startTime,String endTime){
        String items[] = null;
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);
        builder.setTitle("选择预约时段");
        // The slots come from DateUtil.getTimeSlots between startTime and endTime with a step of
        // 60.
        List<String> list = DateUtil.getTimeSlots(startTime,endTime,60);
        items = list.toArray(new String[list.size()]);
        // With the no-op listener, tapping a slot only closes the list, since an AlertDialog item
        // list dismisses itself on click; the chosen slot is not passed on.
        builder.setItems(items,new NoOpClickListener());
        builder.show();
    }

    /**
     * 弹出选择照片对话框
     */
    public static void showPhotoChooser(final Activity activity) {
        View dialogView = activity.getLayoutInflater().inflate(R.layout.photo_choose_dialog,
                null);
        Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        // Each listener is given the dialog so it can close it after its action.
        dialogView.findViewById(R.id.img_depot).setOnClickListener(new PhotoDepotClickListener(activity, dialog));
        dialogView.findViewById(R.id.photograph).setOnClickListener(new PhotographClickListener(activity, dialog));
        dialogView.findViewById(R.id.cancel).setOnClickListener(new DismissDialogClickListener(dialog));

        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        // Setting y to the display height pushes the window to the bottom edge, so the chooser
        // sits along the bottom at full width.
        wl.y = d.getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed attributes take effect only once they are passed back to the dialog.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }
}
