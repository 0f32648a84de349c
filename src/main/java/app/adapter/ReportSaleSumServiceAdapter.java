/*
 * Lists service sales summaries as a ranked report: rank label, service name, ￥ sales count to one
 * decimal, and sales times followed by "单". Positions 0, 1 and 2 show "Top.1" to "Top.3" with a
 * per-rank icon to the left of the rank text, and all later rows show a blank rank. Recycled rows
 * are reused through a ViewHolder stored as the row's tag, so findViewById runs only when a row is
 * first inflated. setItems replaces the list reference and leaves the refresh to the caller.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.statistics.ServiceSalesExSummary;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.List;

public class ReportSaleSumServiceAdapter extends BaseAdapter {

    private static String TAG = "ReportSaleSumServiceAdapter";
    private Context context;
    private List<ServiceSalesExSummary> items;
    private LayoutInflater inflater;
    private int layoutId;
    /**
     * Prefix for the top three rank labels; position 2 yields "Top.3".
     */
    private String prefix = "Top.";

    public ReportSaleSumServiceAdapter(Context ctx, List<ServiceSalesExSummary> items) {
        context = ctx;
        this.items = items;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Shares its default layout with ReportSaleSumProductAdapter, so the view ids looked up
        // below must also exist in any layout passed to the three-argument constructor.
        this.layoutId = R.layout.fragment_sales_sum_service_item;
    }

    public ReportSaleSumServiceAdapter(Context ctx, List<ServiceSalesExSummary> items, int layoutId) {
        context = ctx;
        this.items = items;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // With no list the adapter reports zero rows, and the list view asks for none.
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            holder = new ViewHolder();

            holder.rank = (TextView) convertView.findViewById(R.id.tv_rank);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.amount = (TextView) convertView
                    .findViewById(R.id.tv_sale_amount);
            holder.times = (TextView) convertView
                    .findViewById(R.id.tv_sale_times);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The bean is indexed by position, so position must be below getCount; a null bean leaves
        // the row's views unchanged.
        ServiceSalesExSummary bean = items.get(position);
        if (bean != null) {
            int index = position+1;
            if(position==0){
                holder.rank.setText(prefix+index);
                // Only the left drawable is given; the other three sides get 0, meaning none.
                holder.rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_report_proj,0,0,0);
            }else if(position==1){
                holder.rank.setText(prefix+index);
                holder.rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_report_prod,0,0,0);
            }else if(position==2){
                holder.rank.setText(prefix+index);
                holder.rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_report_sellcard,0,0,0);
            }else{
                // Every row after the third gets a blank rank and all icons cleared, so it shows none left
                // over from a recycled top row.
                holder.rank.setText(" ");
                holder.rank.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            holder.name.setText(bean.getServiceName());
            holder.amount.setText("￥" + DataUtils.formatOneDecimal(bean.getSalesCount()));
            // For example, 12 sales show as "12单".
            holder.times.setText(bean.getSalesTimes() + "单");
        }
        return convertView;
    }

    private final class ViewHolder {
        public TextView rank;
        public TextView name;
        public TextView amount;
        public TextView times;
    }

    public List<ServiceSalesExSummary> getItems() {
        return items;
    }

    public void setItems(List<ServiceSalesExSummary> items) {
        this.items = items;
    }
}
