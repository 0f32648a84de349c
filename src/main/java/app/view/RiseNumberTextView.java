/*
 * Holds a target number and counts the text up to it. The set*Value methods store the value and
 * whether to show decimals, and start() runs a one-second animator from 0 to 1 whose fraction
 * scales the value on every frame. When the animation ends, the exact value is written once more
 * and the OnEndListener, if set, is called. Each setter returns this, so calls can chain into
 * start().
 */
package app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * A TextView that counts up from 0 to the value set, over one second, once start() is called. A
 * float value shows two decimals, an int or long value none.
 */
public class RiseNumberTextView extends TextView implements RiseNumberController {

	private static final long DURATION = 1000;
	private double number;
	private boolean decimals;
	private OnEndListener onEndListener;

	public RiseNumberTextView(Context context) {
		super(context);
	}

	public RiseNumberTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public RiseNumberTextView setFloatValue(float value) {
		number = value;
		decimals = true;
		return this;
	}

	@Override
	public RiseNumberTextView setIntValue(int value) {
		number = value;
		decimals = false;
		return this;
	}

	@Override
	public RiseNumberTextView setLongValue(long value) {
		number = value;
		decimals = false;
		return this;
	}

	@Override
	public void start() {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Animated fraction times the target: a fraction of 0.5 with a target of 80 shows
				// 40. ValueAnimator's default interpolator eases in and out, so the count speeds
				// up and then slows.
				showNumber(number * animation.getAnimatedFraction());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Writes the exact target, so the result never rests on the last frame's fraction.
				showNumber(number);
				if (onEndListener != null) {
					onEndListener.onEndFinish();
				}
			}
		});
		animator.start();
	}

	private void showNumber(double value) {
		// DecimalFormat "0.00" shows 3.14159 as 3.14, and Math.round turns 2.5 into 3.
		setText(decimals ? new DecimalFormat("0.00").format(value)
				: String.valueOf(Math.round(value)));
	}

	@Override
	public void setOnEnd(OnEndListener onEndListener) {
		this.onEndListener = onEndListener;
	}

	public interface OnEndListener {
		void onEndFinish();
	}
}
