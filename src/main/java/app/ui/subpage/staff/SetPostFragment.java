/*
 * Builds a store-management screen from a shared layout. It sets the title, clears the save label
 * and appends four rows, all inflated from the same row layout, to the basic_view container. The
 * back button finishes the hosting activity.
 */
package app.ui.subpage.staff;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BasicAdapter;
import app.ui.BaseFragment;

import com.rentelor.beautyorder.R;

import java.util.List;

public class SetPostFragment extends BaseFragment implements View.OnClickListener {
	
	LinearLayout container;
	HorizontalScrollView scrollView;
	
	BasicAdapter adapter;
	List<View> views;
	

	@Override
	protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.basic_information, null);
		container = (LinearLayout) rootView.findViewById(R.id.basic_view);
		rootView.findViewById(R.id.ll_return).setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.tv_title)).setText("门店管理");
		((TextView) rootView.findViewById(R.id.tv_save)).setText("");
		initEvents();
		
		// Each row is inflated without a parent, so addView gives it the container's default
		// layout params. The rows are appended in the order they are created.
		View view1 = inflater.inflate(R.layout.basic_title_item, null);
		View view2 = inflater.inflate(R.layout.basic_title_item, null);
		View view3 = inflater.inflate(R.layout.basic_title_item, null);
		View view4 = inflater.inflate(R.layout.basic_title_item, null);
		
		container.addView(view1);
		container.addView(view2);
		container.addView(view3);
		container.addView(view4);
	}

	private void initEvents() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back closes the whole hosting activity, not only this fragment.
		case R.id.ll_return:
			this.getActivity().finish();
			break;
		}
	}
	
	@Override
	protected void init() {
		
	}

}
