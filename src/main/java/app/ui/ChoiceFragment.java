/*
 * Offers fragments the same area picker and Briefness list popups as ChoiceActivity, and adds a
 * title on the list and a bottom photo dialog. Views are inflated once and kept. Each popup show
 * wraps the kept view in a new PopupWindow, while the photo dialog is built once and shown again
 * on later calls. Subclasses provide loadData, bindView, initViews and initListeners.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.CheckableAdapter;
import app.bean.Briefness;

import com.example.city.CityPicker;
import com.rentelor.beautyorder.R;

import java.util.List;

/**
 * Fragment counterpart of ChoiceActivity. Every view and dialog here takes its context from
 * getActivity().
 */
public abstract class ChoiceFragment extends BaseFragment {
	protected ListView listView;
	private View popupView;
	protected PopupWindow popupWindow;
	protected CityPicker cityPicker;
	private View areaView;

	@Override
	protected void initView(LayoutInflater inflater) {
	}

	public void initAreaView() {
		// getActivity() must be non-null, so this should be called only while the fragment is
		// attached; later calls reuse the view.
		if (areaView == null) {

			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			areaView = inflater.inflate(R.layout.select_area, null);
			cityPicker = (CityPicker) areaView.findViewById(R.id.cityPicker);
			areaView.findViewById(R.id.complete).setOnClickListener(
					new ChoiceFragmentDismissListener(this));
			areaView.setFocusableInTouchMode(true);
			areaView.setOnKeyListener(new ChoiceFragmentKeyListener(this));
		}

	}

	public void showAreaPopup() {
		// Needs initAreaView to have run first, since areaView is used without a check.
		popupWindow = new PopupWindow(areaView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.anim_rightin_and_out);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.showAtLocation(areaView, Gravity.BOTTOM, 0, 0);
	}

	public void showPopupList(final List<Briefness> list, String title) {
		// Title, list and listeners are set on the first call only, so a later call shows the
		// first title and list again.
		if (popupView == null) {
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			popupView = inflater.inflate(R.layout.popup_list_view, null);
			TextView titleTv = (TextView) popupView.findViewById(R.id.title);
			titleTv.setText(title);
			popupView.setFocusableInTouchMode(true);
			listView = (ListView) popupView.findViewById(R.id.popup_list);
			listView.setAdapter(new CheckableAdapter(list, getActivity(),
					R.layout.popup_list_view_item));
			listView.setOnItemClickListener(new ChoiceFragmentItemClickListener(
					this));
			popupView.setOnKeyListener(new ChoiceFragmentDialogKeyListener(this));
		}
		// Each call replaces popupWindow with a new window without dismissing an earlier one.
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.anim_rightin_and_out);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
	}

	abstract public void loadData();

	abstract public void bindView(View v);

	abstract public void initViews();

	abstract public void initListeners();

	Dialog photoDialog;

	private View photoDialogView;

	public void showPhotoDialog() {

		// The dialog and its view are created once, and later calls just show the cached dialog,
		// so its listeners stay bound to this fragment.
		if (photoDialog == null) {
			if (photoDialogView == null) {
				photoDialogView = getActivity().getLayoutInflater().inflate(
						R.layout.photo_choose_dialog, null);
				photoDialogView.findViewById(R.id.img_depot).setOnClickListener(
						new ChoiceFragmentConfirmListener(this));
				photoDialogView.findViewById(R.id.photograph)
						.setOnClickListener(
								new ChoiceFragmentCancelListener(this));
				photoDialogView.findViewById(R.id.cancel).setOnClickListener(
						new ChoiceFragmentCloseListener(this));
			}
			photoDialog = new Dialog(getActivity(),
					R.style.transparentFrameWindowStyle);
			photoDialog.setContentView(photoDialogView,
					new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT));
			Window window = photoDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			// The window attributes are edited in place and then applied through
			// onWindowAttributesChanged. The y offset is the display height in pixels at first
			// build, for example 1920 on a display 1920 pixels tall, and it is not recomputed
			// later because the dialog is cached.
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = getActivity().getWindowManager().getDefaultDisplay()
					.getHeight();
			// 以下这两句是为了保证按钮可以水平满屏
			wl.width = LayoutParams.MATCH_PARENT;
			wl.height = LayoutParams.WRAP_CONTENT;

			photoDialog.onWindowAttributesChanged(wl);
			// Touching outside the dialog cancels it.
			photoDialog.setCanceledOnTouchOutside(true);
		}
		photoDialog.show();

	}

}
