/*
 * Lists product sales summaries as a ranked report, each row showing a rank label, the product
 * name, the ￥ sales count to one decimal and the sales times. The first three positions get "Top."
 * plus their 1-based number and a left icon that differs per rank; every other row gets a blank
 * rank. getView inflates a row only when none is recycled and caches its four text views in a
 * ViewHolder tag. setItems changes the list without refreshing the view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.statistics.ProductSalesExSummary;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.List;

public class ReportSaleSumProductAdapter extends BaseAdapter {

    private static String TAG = "ReportSaleSumProductAdapter";
    private Context context;
    private List<ProductSalesExSummary> items;
    private LayoutInflater inflater;
    private int layoutId;
    /**
     * Joined with the 1-based index to form the top ranks, so position 1 shows "Top.2".
     */
    private String prefix = "Top.";

    public ReportSaleSumProductAdapter(Context ctx, List<ProductSalesExSummary> items) {
        context = ctx;
        this.items = items;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This default layout is the same one ReportSaleSumServiceAdapter uses, so both expect
        // tv_rank, tv_name, tv_sale_amount and tv_sale_times.
        this.layoutId = R.layout.fragment_sales_sum_service_item;
    }

    public ReportSaleSumProductAdapter(Context ctx, List<ProductSalesExSummary> items, int layoutId) {
        context = ctx;
        this.items = items;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView, which index items directly, are
        // not reached.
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

        ProductSalesExSummary bean = items.get(position);
        // A null entry skips binding, so the recycled row keeps its previous text and icon.
        if (bean != null) {
            int index = position+1;
            if(position==0){
                holder.rank.setText(prefix+index);
                // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom
                // resources; only the left one is set, and 0 means no drawable.
                holder.rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_report_proj,0,0,0);
            }else if(position==1){
                holder.rank.setText(prefix+index);
                holder.rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_report_prod,0,0,0);
            }else if(position==2){
                holder.rank.setText(prefix+index);
                holder.rank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_report_sellcard,0,0,0);
            }else{
                // Every later row gets a blank rank and all icons cleared, so it shows none left
                // over from a recycled top row.
                holder.rank.setText(" ");
                holder.rank.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            holder.name.setText(bean.getProductName());
            holder.amount.setText("￥" + DataUtils.formatOneDecimal(bean.getSalesCount()));
            // Sales times are shown as a bare number, without the "单" suffix that the service
            // report adds.
            holder.times.setText(""+bean.getSalesTimes());
        }
        return convertView;
    }

    private final class ViewHolder {
        public TextView rank;
        public TextView name;
        public TextView amount;
        public TextView times;
    }

    public List<ProductSalesExSummary> getItems() {
        return items;
    }

    public void setItems(List<ProductSalesExSummary> items) {
        this.items = items;
    }
}
