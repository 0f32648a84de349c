/*
 * Builds its three child views in code, keeps the count in num and mirrors it into numText through
 * setNum. onClick is the one click handler for both buttons, and it calls the listener only after
 * the number has changed.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity control: a minus button, the number and a plus button. Each press changes the number
 * by one, never below 0, and reports the new number to the listener.
 */
public class AddAndSubView extends LinearLayout implements View.OnClickListener {

	private int num;
	private final Button subButton;
	private final Button addButton;
	private final TextView numText;
	private OnNumChangeListener onNumChangeListener;

	public AddAndSubView(Context context) {
		this(context, null);
	}

	public AddAndSubView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		subButton = new Button(context);
		subButton.setText("-");
		numText = new TextView(context);
		numText.setGravity(Gravity.CENTER);
		numText.setMinEms(2);
		addButton = new Button(context);
		addButton.setText("+");
		addView(subButton);
		addView(numText);
		addView(addButton);
		subButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		// Starts the display at 0, so the text is never empty before a caller sets a number.
		setNum(0);
	}

	/**
	 * Takes any value as it is, negatives included, and never calls the listener; only button
	 * presses notify it.
	 */
	public void setNum(int num) {
		this.num = num;
		numText.setText(String.valueOf(num));
	}

	public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
		this.onNumChangeListener = onNumChangeListener;
	}

	@Override
	public void onClick(View v) {
		if (v == addButton) {
			setNum(num + 1);
		} else if (num > 0) {
			setNum(num - 1);
		} else {
			return;
		}
		if (onNumChangeListener != null) {
			onNumChangeListener.onNumChange(this, num);
		}
	}

	public interface OnNumChangeListener {
		void onNumChange(View view, int num);
	}
}
