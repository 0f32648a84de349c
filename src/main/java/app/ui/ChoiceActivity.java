/*
 * Gives activities two bottom popups that slide in with the same animation: an area picker holding
 * a CityPicker, and a list of Briefness items shown through CheckableAdapter. Each popup's view is
 * inflated once and kept, and every show wraps it in a new PopupWindow stored in popupWindow.
 * Subclasses supply setListItem and logoutToLogin. pickPhoto passes an image path on together with
 * an UploadResultListener bound to this activity.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.adapter.CheckableAdapter;
import app.bean.Briefness;

import com.example.city.CityPicker;
import com.rentelor.beautyorder.R;

import java.util.List;

@SuppressLint("InflateParams")
public abstract class ChoiceActivity extends BaseActivity {

	protected ListView listView;
	private View popupView;
	public PopupWindow popupWindow;
	protected CityPicker cityPicker;
	private View areaView;

	public void initAreaView() {
		// Inflates only on the first call; the complete button and the key handling get listeners
		// bound to this activity.
		if (areaView == null) {

			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			areaView = inflater.inflate(R.layout.select_area, null);
			cityPicker = (CityPicker) areaView.findViewById(R.id.cityPicker);
			areaView.findViewById(R.id.complete).setOnClickListener(
					new ChoiceDismissClickListener(this));
			areaView.setFocusableInTouchMode(true);
			areaView.setOnKeyListener(new ChoiceActivityKeyListener(this));
		}

	}

	public void showAreaPopup() {
		// Reads areaView as it is, so initAreaView must have run first.
		popupWindow = new PopupWindow(areaView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.anim_rightin_and_out);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.showAtLocation(areaView, Gravity.BOTTOM, 0, 0);
	}

	public void showPopupList(final List<Briefness> list) {
		// The adapter is built only on the first call, so a list passed later is not shown and
		// later calls show the first list again.
		if (popupView == null) {
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			popupView = inflater.inflate(R.layout.popup_list_view, null);
			popupView.setFocusableInTouchMode(true);
			listView = (ListView) popupView.findViewById(R.id.popup_list);
			listView.setAdapter(new CheckableAdapter(list,
					getApplicationContext(),R.layout.popup_list_view_item));
			listView.setOnItemClickListener(new ChoiceItemClickListener(this));
			popupView.setOnKeyListener(new ChoiceDialogKeyListener(this));
		}
		// A new window on each call replaces the field; a window shown earlier is not dismissed
		// here.
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.anim_rightin_and_out);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
	}

	abstract public void setListItem(View v);

	private Dialog photoDialog;

	public abstract void logoutToLogin();

	private View photoDialogView;

	com.i.a.c.n photoChooser ;
	public void pickPhoto(String imagePath) {
		// A new object is made on each call and replaces the previous one.
		photoChooser = new com.i.a.c.n();
		photoChooser.a(imagePath, "图片名", "从服务端SDK获取",
				new UploadResultListener(this), null);

	}

}
