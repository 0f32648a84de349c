/*
 * Draws one histogram row per ReportDetail, with the key, a ￥ value to one decimal and a bar whose
 * fill is the value divided by maxValue. Rows whose key equals highlightKey get highlightColor
 * behind the key and the bar; the rest get R.color.mygray7. Only the five-argument constructor
 * sets the color and the key. The setters for items, maxValue and highlightKey change fields
 * without refreshing, so the caller must call notifyDataSetChanged.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.statistics.ReportDetail;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;
import com.style.histogram.HistogramView;

import java.util.List;

public class ReportDetailAdapter extends BaseAdapter {

    private static String TAG = "ReportSaleSumServiceAdapter";
    private Context context;
    private List<ReportDetail> items;
    private LayoutInflater inflater;
    private int layoutId;
    /**
     * Denominator for each bar's progress; it defaults to 100 and must stay non-null, since
     * getView unboxes it.
     */
    private Double maxValue = 100d;
    private String highlightKey;
    /**
     * Stays 0 unless the five-argument constructor sets it.
     */
    private int highlightColor;
    

    public ReportDetailAdapter(Context ctx, List<ReportDetail> items) {
        context = ctx;
        this.items = items;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = R.layout.item_report_sales_sum;
    }

    public ReportDetailAdapter(Context ctx, List<ReportDetail> items, int layoutId) {
        context = ctx;
        this.items = items;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = layoutId;
    }
    
    public ReportDetailAdapter(Context ctx, List<ReportDetail> items, Double maxValue,int color,String key) {
        context = ctx;
        this.items = items;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.maxValue = maxValue;
        this.highlightColor = color;
        this.highlightKey = key;
        this.layoutId = R.layout.item_report_sales_sum;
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
        // A fresh row is inflated on every call, so convertView is not used and the holder is not
        // stored as a tag.
        View itemView = inflater.inflate(layoutId, null);
        ViewHolder holder = new ViewHolder();

        holder.key = (TextView) itemView.findViewById(R.id.tv_key);
        holder.value = (TextView) itemView.findViewById(R.id.tv_value);
        holder.histogram = (HistogramView) itemView.findViewById(R.id.histogram);

        ReportDetail bean = items.get(position);
        if (bean != null) {
            // With no highlightKey (set through the five-argument constructor or
            // setHighlightKey), no row is highlighted.
            if(highlightKey != null && highlightKey.equals(bean.getKey())){
                holder.key.setBackgroundColor(highlightColor);
                holder.histogram.setRateBackgroundColor(highlightColor);
            }else{
                int whiteColor = context.getResources().getColor(R.color.mygray7);
                holder.key.setBackgroundColor(whiteColor);
                holder.histogram.setRateBackgroundColor(whiteColor);
            }
            // The animation rate is a fifth of the value, so 250 gives 50.0. It is formatted by
            // DataUtils.formatNoDecimal and parsed back with Integer.valueOf, which throws
            // NumberFormatException if that text is not a plain integer.
            double longstr = ((bean.getValue()/5)); 
            holder.histogram.setAnimRate(Integer.valueOf(DataUtils.formatNoDecimal(longstr)));

            holder.key.setText(bean.getKey());
            holder.value.setText("￥"+DataUtils.formatOneDecimal(bean.getValue()));
            // Progress is a fraction of maxValue, and nothing here clamps it: value 250 with
            // maxValue 500 gives 0.5, and with the default 100 it gives 2.5.
            holder.histogram.setProgress(bean.getValue()/maxValue);
        }
        return itemView;
    }

    private final class ViewHolder {
        public TextView key;
        public TextView value;
        public HistogramView histogram;
    }

    public List<ReportDetail> getItems() {
        return items;
    }

    public void setItems(List<ReportDetail> items) {
        this.items = items;
    }

    public Double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public String getHighlightKey() {
        return highlightKey;
    }

    public void setHighlightKey(String highlightKey) {
        this.highlightKey = highlightKey;
    }
}
