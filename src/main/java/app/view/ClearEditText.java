/*
 * EditText that shows a clear icon at its right edge while it has focus and holds text. The icon
 * is either the right compound drawable set on the view or a default resource. initView registers
 * the view as its own focus and text listener, so both events toggle the icon. onTouchEvent tests
 * whether a release lands in the icon's horizontal span, then empties the text and raises the dele
 * flag. shake builds a short horizontal back-and-forth animation.
 */
package app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.rentelor.beautyorder.R;

public class ClearEditText extends EditText implements View.OnFocusChangeListener,
        TextWatcher {

	/**
	 * Set to true when the clear icon empties the text; this class never sets it back to false, so
	 * callers reset it through setDele.
	 */
	public boolean dele=false;
   

    public boolean getDele() {
		return dele;
	}

	public void setDele(boolean dele) {
		this.dele = dele;
	}

	private Drawable clearIcon;

    /**
     * 类的构造函数
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the platform editTextStyle attribute as the default style, so the view is styled
        // like a plain EditText.
        this(context, attrs, android.R.attr.editTextStyle);

    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    private void initView() {

        // Compound drawables are ordered left, top, right, bottom; index 2 is the right one.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(
                    R.drawable.clear_edit_text_cancel);
        }
        // Bounds are needed because setCompoundDrawables draws each drawable with its bounds as
        // given; without them the icon would have no size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());

        // The icon starts hidden; the clearIcon field keeps it so it can be put back later.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    // 右边删除按钮的出现判断
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Replaces only the right drawable and keeps the left, top and bottom ones.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 删除的监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Tests only while the icon is shown, so touching the hidden icon's area does not clear
        // the text.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Horizontal span of the icon, e.g. width 400, right padding 20 and icon width 40
                // accept x strictly between 340 and 380; the vertical position is not checked.
                boolean touched = event.getX() > (getWidth() - getPaddingRight() - clearIcon
                        .getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touched) {
                    this.setText("");
                    dele=true;
                }
            }
        }

        // The event still goes to EditText, so normal cursor and focus handling runs after a
        // clear.
        return super.onTouchEvent(event);
    }

    /**
     * 对焦的监听
     */
    @Override
    public void onFocusChange(View view, boolean focu) {

        if (focu) {
            // On gaining focus the icon appears only if text exists; losing focus always hides it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

   /**
    * 监听的变化
    */
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs whether or not the view has focus, so text set while unfocused also shows the icon.
        setClearIconVisible(text.length() > 0);
    }

    /**
     * 改变之前
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count,
            int after) {
    }

    /**
     * 改变后的文字监听
     */
    @Override
    public void afterTextChanged(Editable text) {

    }

    /**
     * 抖动的动画
     */
    public void shake() {
        // Uses six oscillations of the shake animation.
        this.setAnimation(createShakeAnimation(6));
    }

    /**
     * CycleInterpolator(counts) swings the 5 px offset back and forth counts times within the 1000
     * ms duration, e.g. 6 gives about 167 ms per cycle.
     */
    public static Animation createShakeAnimation(int counts) {
    	//水平移动
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 5, 0,
                0);
        //循环的次数
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        //持续的时间
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

}
