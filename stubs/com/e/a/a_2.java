/* Small badge view under the obfuscated name the app code uses (the library is not served): a TextView shown over a corner of its target view, which it wraps in a FrameLayout on first show. */
package com.e.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class a_2 extends TextView {
	private final View target;
	private int badgePosition = 2;
	private FrameLayout container;

	public a_2(Context context, View target) {
		super(context);
		this.target = target;
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.RED);
		background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
				context.getResources().getDisplayMetrics()));
		setBackground(background);
		setTextColor(Color.WHITE);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		setGravity(Gravity.CENTER);
		setVisibility(View.GONE);
	}

	/** 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre of the target. */
	public void setBadgePosition(int position) {
		badgePosition = position;
		if (container != null) {
			setLayoutParams(badgeParams());
		}
	}

	/** Shows the badge over its target. */
	public void a() {
		if (container == null && target.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) target.getParent();
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams targetParams = target.getLayoutParams();
			parent.removeViewAt(index);
			container = new FrameLayout(getContext());
			container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			container.addView(this, badgeParams());
			parent.addView(container, index, targetParams);
		}
		setVisibility(View.VISIBLE);
	}

	/** Hides the badge. */
	public void b() {
		setVisibility(View.GONE);
	}

	private FrameLayout.LayoutParams badgeParams() {
		int gravity;
		switch (badgePosition) {
		case 1:
			gravity = Gravity.TOP | Gravity.LEFT;
			break;
		case 3:
			gravity = Gravity.BOTTOM | Gravity.LEFT;
			break;
		case 4:
			gravity = Gravity.BOTTOM | Gravity.RIGHT;
			break;
		case 5:
			gravity = Gravity.CENTER;
			break;
		default:
			gravity = Gravity.TOP | Gravity.RIGHT;
			break;
		}
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
	}
}
