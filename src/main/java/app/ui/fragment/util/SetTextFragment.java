/*
 * Shows one clearable text field with a preset hint, a starting text and an optional input type,
 * plus a finish button that calls saveInput on the hosting SelectActivity. The input type is
 * applied only when a real value was given, which only the three-argument constructor does. All
 * three values are written to the saved state and read back in onCreate, so they survive
 * re-creation through the no-argument constructor.
 */
package app.ui.fragment.util;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import app.ui.BaseFragment;
import app.ui.subpage.SelectActivity;
import app.view.ClearEditText;

import com.rentelor.beautyorder.R;

@SuppressLint("ValidFragment") public class SetTextFragment extends BaseFragment implements OnClickListener {
	ClearEditText inputView;
	private String hint4, text;
	/**
	 * -99 marks that no input type was given; initView leaves the field's own type untouched while
	 * this value remains.
	 */
	private int inputType = -99;

	@Override protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_text, null);
		rootView.findViewById(R.id.order_form_complete).setOnClickListener(this);

		inputView = (ClearEditText) rootView.findViewById(R.id.text_ed);
		inputView.setText(text + "");
		inputView.setHint(hint4 + "");
		if (inputType != -99)
			inputView.setInputType(inputType);
	}

	@Override protected void init() {
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_form_complete:
			// The cast requires a SelectActivity host; any other activity throws
			// ClassCastException.
			SelectActivity act = (SelectActivity) getActivity();
			act.saveInput();
			break;
		default:
			break;
		}
	}

	/** Used when the framework re-creates the fragment; onCreate then restores the fields. */
	public SetTextFragment() {
	}

	public SetTextFragment(String hint4, String non) {
		this.hint4 = hint4;
		this.text = non;
	}

	public SetTextFragment(String hint4, String non, int inputType) {
		this.hint4 = hint4;
		this.text = non;
		this.inputType = inputType;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			hint4 = savedInstanceState.getString("hint");
			text = savedInstanceState.getString("text");
			// inputType is saved alongside hint and text, so the -99 marker and any real type set
			// by the three-argument constructor both come back unchanged.
			inputType = savedInstanceState.getInt("inputType");
		}
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("hint", hint4);
		outState.putString("text", text);
		outState.putInt("inputType", inputType);
	}
}
