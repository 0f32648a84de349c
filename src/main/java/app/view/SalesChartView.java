/*
 * setData filters the input into three parallel lists of label, value and colour, keeping only
 * pairs with a positive value. onDraw then sizes a ring to the view's smaller side and sweeps one
 * arc per value, starting at the top and turning clockwise, with each label written on the ring at
 * the middle of its arc. Colours are chosen when the data is set, so type only matters then.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart of shares. Type 1 is the sales summary, whose labels 服务, 办卡, 产品 and 充值
 * take the colours of their detail screens; any other type colours the slices in turn. Each
 * slice is as large as its value; with no labels or values one grey ring reads 暂无数据.
 */
public class SalesChartView extends View {

	public static final int COLOR_SERVICE = Color.parseColor("#00AADB");
	public static final int COLOR_CARD_SALE = Color.parseColor("#F05155");
	public static final int COLOR_PRODUCT = Color.parseColor("#3FBEC4");
	public static final int COLOR_RECHARGE = Color.parseColor("#F3C381");
	private static final int COLOR_EMPTY = Color.parseColor("#AFAFAF");
	/**
	 * Used in turn by index for any other type, and for type 1 labels that are not among the four.
	 */
	private static final int[] PALETTE = { COLOR_SERVICE, COLOR_CARD_SALE, COLOR_PRODUCT,
			COLOR_RECHARGE, Color.parseColor("#4095BC"), Color.parseColor("#83DDDB") };

	private final List<String> labels = new ArrayList<String>();
	private final List<Double> values = new ArrayList<Double>();
	private final List<Integer> colors = new ArrayList<Integer>();
	private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF ring = new RectF();

	public SalesChartView(Context context) {
		this(context, null);
	}

	public SalesChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		slicePaint.setStyle(Paint.Style.STROKE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	public SalesChartView(Context context, List<String> labels, List<Double> values, int type) {
		this(context);
		setData(labels, values, type);
	}

	public void setData(List<String> labels, List<Double> values, int type) {
		this.labels.clear();
		this.values.clear();
		colors.clear();
		if (labels != null && values != null) {
			// Entries beyond the shorter list's length are ignored.
			int count = Math.min(labels.size(), values.size());
			for (int i = 0; i < count; i++) {
				Double value = values.get(i);
				// Null, zero and negative values are dropped along with their labels, so such a
				// share draws no slice and no text.
				if (value == null || value <= 0) {
					continue;
				}
				this.labels.add(labels.get(i));
				this.values.add(value);
				// The colour index is the position in the input lists, not among the kept items,
				// so dropping one item does not shift the later colours.
				colors.add(type == 1 ? colorOf(labels.get(i), i) : PALETTE[i % PALETTE.length]);
			}
		}
		invalidate();
	}

	private static int colorOf(String label, int index) {
		if ("服务".equals(label)) {
			return COLOR_SERVICE;
		} else if ("办卡".equals(label)) {
			return COLOR_CARD_SALE;
		} else if ("产品".equals(label)) {
			return COLOR_PRODUCT;
		} else if ("充值".equals(label)) {
			return COLOR_RECHARGE;
		}
		return PALETTE[index % PALETTE.length];
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(getWidth(), getHeight());
		// Width or height is 0 before layout, and nothing is drawn then.
		if (size <= 0) {
			return;
		}
		// Ring thickness is a sixth of the smaller side, and radius is measured to the stroke's
		// centre: size 300 gives a stroke of 50 and a radius of 100, so the ring's outer edge, at
		// 125, stays inside 150.
		float stroke = size / 6;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = size / 2 - stroke;
		ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
		slicePaint.setStrokeWidth(stroke);
		double total = 0;
		for (Double value : values) {
			total += value;
		}
		// Reached only when setData kept nothing, because every kept value is positive.
		if (total <= 0) {
			slicePaint.setColor(COLOR_EMPTY);
			canvas.drawArc(ring, 0, 360, false, slicePaint);
			textPaint.setColor(COLOR_EMPTY);
			canvas.drawText("暂无数据", cx, cy, textPaint);
			return;
		}
		// -90 degrees is twelve o'clock, and positive sweeps turn clockwise on screen.
		float start = -90;
		for (int i = 0; i < values.size(); i++) {
			// Values 30 and 10 give sweeps of 270 and 90 degrees.
			float sweep = (float) (values.get(i) / total * 360);
			slicePaint.setColor(colors.get(i));
			canvas.drawArc(ring, start, sweep, false, slicePaint);
			double middle = Math.toRadians(start + sweep / 2);
			textPaint.setColor(Color.WHITE);
			// The label is centred horizontally on the middle of the slice's arc, with its
			// baseline at that point, in white over the coloured stroke.
			canvas.drawText(labels.get(i), cx + (float) Math.cos(middle) * radius,
					cy + (float) Math.sin(middle) * radius, textPaint);
			start += sweep;
		}
	}
}
