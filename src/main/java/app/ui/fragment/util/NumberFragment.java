/*
 * Shows a single clearable text field with a preset hint and starting text, plus a finish button
 * that hands control to the hosting SelectActivity through saveInput. The two-argument constructor
 * supplies the hint and text. onSaveInstanceState stores them under "hint" and "text", and
 * onCreate reads them back, so they survive when the framework re-creates the fragment through the
 * no-argument constructor.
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

@SuppressLint("ValidFragment") public class NumberFragment extends BaseFragment implements OnClickListener {
	ClearEditText inputView;
	private String hint, text;

	@Override protected void initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_number, null);
		rootView.findViewById(R.id.order_form_complete).setOnClickListener(this);

		inputView = (ClearEditText) rootView.findViewById(R.id.text_ed);
		inputView.setText(text + "");
		inputView.setHint(hint + "");
	}

	@Override protected void init() {
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_form_complete:
			// The cast requires the host to be a SelectActivity; any other host throws
			// ClassCastException on a finish tap.
			SelectActivity act = (SelectActivity) getActivity();
			act.saveInput();
			break;
		default:
			break;
		}
	}

	/** Used when the framework re-creates the fragment; onCreate then restores the fields. */
	public NumberFragment() {
	}

	public NumberFragment(String hint, String non) {
		this.hint = hint;
		this.text = non;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			hint = savedInstanceState.getString("hint");
			text = savedInstanceState.getString("text");
		}
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("hint", hint);
		outState.putString("text", text);
	}
}
