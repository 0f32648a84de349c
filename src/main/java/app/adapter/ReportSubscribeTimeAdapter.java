/*
 * Draws one rounded histogram bar per ReserveTrend entry, labeled with its date and count, with
 * the bar filled to the count divided by maxRes. The two- and three-argument constructors leave
 * maxRes at 50 and barColor at 0; the four-argument one sets both and uses the default layout.
 * Each getView inflates a new row and hides the upper view and the bar on the first row. setItems
 * and setMaxRes change fields without refreshing the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.ReserveTrend;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;
import com.style.histogram.HistogramView;

import java.util.List;

public class ReportSubscribeTimeAdapter extends BaseAdapter {

    private static String TAG = "ReportSubscribeTimelAdapter";
    private Context context;
    private List<ReserveTrend> items;
    private LayoutInflater inflater;
    private int layoutId;
    /**
     * Full-scale count for a bar; counts above it give progress above 1, as nothing clamps it.
     */
    private int maxRes = 50;
    private int barColor;

    public ReportSubscribeTimeAdapter(Context ctx, List<ReserveTrend> items) {
        context = ctx;
        this.items = items;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = R.layout.item_subscribe_time_analysis;
    }

    public ReportSubscribeTimeAdapter(Context ctx, List<ReserveTrend> items, int layoutId) {
        context = ctx;
        this.items = items;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = layoutId;
    }

    public ReportSubscribeTimeAdapter(Context ctx, List<ReserveTrend> items, int maxRes,int barColor) {
        context = ctx;
        this.items = items;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.maxRes = maxRes;
        this.barColor = barColor;
        this.layoutId = R.layout.item_subscribe_time_analysis;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = inflater.inflate(layoutId, null);
        ViewHolder holder = new ViewHolder();

        holder.key = (TextView) itemView.findViewById(R.id.tv_key);
        holder.value = (TextView) itemView.findViewById(R.id.tv_value);
        holder.histogram = (HistogramView) itemView.findViewById(R.id.histogram);
        holder.upView = itemView.findViewById(R.id.view_up);
        // INVISIBLE hides the first row's upper view and bar but keeps the space they take, unlike
        // GONE.
        if(position==0){
            holder.upView.setVisibility(View.INVISIBLE);
            holder.histogram.setVisibility(View.INVISIBLE);
        }else{
            holder.upView.setVisibility(View.VISIBLE);
            holder.histogram.setVisibility(View.VISIBLE);
        }

        ReserveTrend bean = items.get(position);
        if (bean != null) {
            holder.histogram.setRound(true);
            holder.histogram.setRateBackgroundColor(barColor);
            // The animation rate is three times the count, so 20 gives 60.0. That value is passed
            // through DataUtils.formatNoDecimal and parsed back to an int, so the formatted text
            // must be a plain integer.
            holder.histogram.setAnimRate(Integer.valueOf(DataUtils.formatNoDecimal(Double.valueOf(bean.getResCount())*3)));

            holder.key.setText(bean.getResDate());
            holder.value.setText(bean.getResCount());
            // The division is done in double, so a count of 20 over 50 gives 0.4 rather than 0,
            // and a maxRes of 0 gives Infinity or NaN.
            holder.histogram.setProgress(Double.valueOf(bean.getResCount())/maxRes);
        }
        return itemView;
    }

    private final class ViewHolder {
        public TextView key;
        public TextView value;
        public View upView;
        public HistogramView histogram;
    }

    public List<ReserveTrend> getItems() {
        return items;
    }

    public void setItems(List<ReserveTrend> items) {
        this.items = items;
    }

    public int getMaxRes() {
        return maxRes;
    }

    public void setMaxRes(int maxRes) {
        this.maxRes = maxRes;
    }
    
}
