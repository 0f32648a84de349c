/*
 * Compound date selector inflated from view_date_chooser, with previous/next controls, a date
 * picker dialog and a day/month radio pair. The displayed text is the working value. showPrevious
 * and showNext compute a shifted string from it into date, and notifyDateChanged writes that back
 * and informs the OnChoseListener. showDatePicker parses the text into year, month and day before
 * creating the dialog. Helper listener classes receive this view when they are created.
 */
package app.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rentelor.beautyorder.R;

import app.util.DateUtil;

public class DateChooserView extends LinearLayout {

	/**
	 * Mode values; the methods below compare type against the literals 0 and 1 that match these
	 * constants.
	 */
	public final static int TYPE_DAY = 0;

	public final static int TYPE_MONTH = 1;

	/**
	 * Display formats; initView uses the same literal pattern as FORMAT_DAY for the first value
	 * shown.
	 */
	public final static String FORMAT_DAY = "yyyy-MM-dd";

	public final static String FORMAT_MONTH = "yyyy-MM";

	public interface OnChoseListener {

		public void onChose(String date, int dateType);

	}

	/**
	 * Current mode; a value other than 0 or 1 makes stepping reuse the previous date unchanged.
	 */
	int type = TYPE_DAY;
	/**
	 * Gates notifyDateChanged; setDateType clears it, and no method here sets it back to true.
	 */
	boolean notifiable = true;
	/**
	 * Last computed date string; empty until the first step.
	 */
	String date = "";

	private View.OnClickListener clickListener;
	private CompoundButton.OnCheckedChangeListener checkedListener;
	private TextView dateText;
	private ImageView lastButton;
	private ImageView nextButton;
	private ImageView dateIcon;
	private LinearLayout arrowLeftLayout;
	private LinearLayout arrowRightLayout;
	private LinearLayout dateLayout;
	private RadioButton dayRadio;
	private RadioButton monthRadio;
	private OnChoseListener choseListener;
	/**
	 * Created during field initialisation with a reference to this view.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(
			this);
	private Dialog datePickerDialog;

	/**
	 * month is zero-based, as DatePickerDialog expects.
	 */
	protected int year;
	protected int month;
	protected int day;

	  public DateChooserView(Context context)
	  {
	    super(context);
	    initView(context);
	  }

	  public DateChooserView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    initView(context);
	  }

	  public DateChooserView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	  
	  
	  private void initView(Context context)
	  {
	    // Inflating with this as root attaches the layout's children here, so the findViewById
	    // calls below look them up inside this view.
	    LayoutInflater.from(context).inflate(R.layout.view_date_chooser, this);

	    this.dateText = ((TextView)findViewById(R.id.tv_date));
	    // Starts on today's date in day format, whatever the mode.
	    this.dateText.setText(DateUtil.getCurrentDate("yyyy-MM-dd"));

	    this.lastButton = ((ImageView)findViewById(R.id.iv_last));
	    this.nextButton = ((ImageView)findViewById(R.id.iv_next));
	    this.dateIcon = ((ImageView)findViewById(R.id.iv_date));
	    this.arrowLeftLayout = ((LinearLayout)findViewById(R.id.ll_arrow_left));
	    this.arrowRightLayout = ((LinearLayout)findViewById(R.id.ll_arrow_right));
	    this.dateLayout = ((LinearLayout)findViewById(R.id.ll_date));

	    this.clickListener = new DateChooserClickListener(this);
	    this.checkedListener = new DateTypeCheckListener(this);

	    this.dateText.setOnClickListener(this.clickListener);
	    this.lastButton.setOnClickListener(this.clickListener);
	    this.nextButton.setOnClickListener(this.clickListener);
	    this.dateIcon.setOnClickListener(this.clickListener);
	    this.arrowLeftLayout.setOnClickListener(this.clickListener);
	    this.arrowRightLayout.setOnClickListener(this.clickListener);
	    this.dateLayout.setOnClickListener(this.clickListener);

	    this.dayRadio = ((RadioButton)findViewById(R.id.rb_day));
	    this.monthRadio = ((RadioButton)findViewById(R.id.rb_month));
	    this.dayRadio.setOnCheckedChangeListener(this.checkedListener);
	    this.monthRadio.setOnCheckedChangeListener(this.checkedListener);
	  }
   
	
	  final void showPrevious()
	  {
	    if (this.type == 0)
	    {
	      // The step is computed from the displayed text rather than the date field, so it is
	      // relative to what the user currently sees.
	      this.date = DateUtil.shiftDay(this.dateText.getText().toString(), -1);
	    }
	    else if (this.type == 1) {
	      this.date = DateUtil.shiftMonth(this.dateText.getText().toString(), 1);
	    }
	    notifyDateChanged();
	  }

	  final void showNext()
	  {
	    if (this.type == 0)
	    {
	      this.date = DateUtil.shiftDay(this.dateText.getText().toString(), 1);
	    }
	    else if (this.type == 1) {
	      this.date = DateUtil.shiftMonth(this.dateText.getText().toString(), -1);
	    }
	    notifyDateChanged();
	  }

	  final void showDatePicker()
	  { 
		// Text in day format splits into year, month and day; month format gives only two parts,
		// so index 2 is read only in day mode.
		String picker[]=dateText.getText().toString().split("-");
		
		  this.year=Integer.valueOf(picker[0]);
	      // Converts the 1-based month in the text to the 0-based month the dialog uses.
	      this.month =Integer.valueOf(picker[1])-1;
	    
	    if (this.type == 0)
	    {
	      this.day = Integer.valueOf(picker[2]);
	    }
	    else if (this.type == 1) {
	      // Month mode has no day in the text, so the picker opens on day 1.
	      this.day =1;
	    }
	    // Creates a new dialog for every call and keeps the latest one in the field.
	    this.datePickerDialog = createDatePickerDialog();
	    this.datePickerDialog.show();
	  }

	  final void notifyDateChanged()
	  {
	    // When notifications are off, the text and listener are left untouched, though date still
	    // holds the computed value.
	    if (this.notifiable)
	    {
	      setDate(this.date);
	      if (this.choseListener != null)
	        this.choseListener.onChose(this.date, this.type);
	    }
	  }

	  public void setShowType(int type)
	  {
	    // Type 0 hides the divider and the day/month radio group; any other value shows them.
	    if (type == 0)
	    {
	      findViewById(R.id.tv_line).setVisibility(View.GONE);
	      findViewById(R.id.rg_date_type).setVisibility(View.GONE);
	    } else {
	      findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
	      findViewById(R.id.rg_date_type).setVisibility(View.VISIBLE);
	    }
	  }

	  public void setLastSrc(int resId)
	  {
	    this.lastButton.setImageResource(resId);
	  }

	  public void setNextSrc(int resId) {
	    this.nextButton.setImageResource(resId);
	  }

	  public void setDateTextColor(int colorId) {
	    // The argument is passed to setTextColor, which takes a colour value rather than a
	    // resource id.
	    this.dateText.setTextColor(colorId);
	  }

	  public void setOnChoseListener(OnChoseListener choseListener) {
	    this.choseListener = choseListener;
	  }

	  public void setDate(String date) {
	    // Null check guards calls made before the text view is found.
	    if (this.dateText != null)
	      this.dateText.setText(date);
	  }

	  public void setDateType(int type)
	  {
	    // Turns notification off before checking a radio, since checking it fires checkedListener.
	    this.notifiable = false;
	    if (type == 0)
	    {
	      this.dayRadio.setChecked(true);
	    }
	    else if (type == 1) {
	      this.monthRadio.setChecked(true);
	    }
	  }

	  protected Dialog createDatePickerDialog()
	  {
	    // Protected so a subclass can supply another dialog; it depends on year, month and day
	    // being set first, as showDatePicker does.
	    return new DatePickerDialog(getContext(), this.dateSetListener, this.year, this.month, this.day);
	  }
}
