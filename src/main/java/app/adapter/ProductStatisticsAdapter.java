/*
 * Binds a list of product sales summaries to list rows, one row per entry, showing its 1-based
 * rank, product name, sales times and a one-decimal sales count. Both constructors store the list
 * and a layout; the two-argument one uses item_product_statistics. getView inflates that layout
 * only when the list view offers no recycled row, and caches the four text views in a ViewHolder
 * tag so reused rows skip the lookups. setItems only swaps the list reference, so the list view
 * redraws only after the caller's notifyDataSetChanged.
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

public class ProductStatisticsAdapter extends BaseAdapter {

    private static String TAG = "ProductStatisticsAdapter";
    private Context context;
    private List<ProductSalesExSummary> items;
    private LayoutInflater inflater;
    private int layoutId;

    public ProductStatisticsAdapter(Context ctx, List<ProductSalesExSummary> items) {
        context = ctx;
        this.items = items;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = R.layout.item_product_statistics;
    }

    public ProductStatisticsAdapter(Context ctx, List<ProductSalesExSummary> items, int layoutId) {
        context = ctx;
        this.items = items;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view never calls getItem or getView, which
        // both index items directly.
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
            holder.name = (TextView) convertView.findViewById(R.id.tv_prod_name);
            holder.count = (TextView) convertView.findViewById(R.id.tv_cnt);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_amt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProductSalesExSummary bean = items.get(position);
        // A null entry skips binding, so a recycled row keeps the text it last showed.
        if (bean != null) {
            // Rank comes from the position, not the bean: position 0 shows "1" and position 9
            // shows "10".
            holder.rank.setText(""+(position+1));
            holder.name.setText(bean.getProductName());
            holder.count.setText(""+bean.getSalesTimes());
            // Sales count goes through DataUtils.formatOneDecimal, while sales times is shown as a
            // bare number.
            holder.amount.setText(DataUtils.formatOneDecimal(bean.getSalesCount()));
        }
        return convertView;
    }

    private final class ViewHolder {
        public TextView rank;
        public TextView name;
        public TextView count;
        public TextView amount;
    }

    public List<ProductSalesExSummary> getItems() {
        return items;
    }

    public void setItems(List<ProductSalesExSummary> items) {
        this.items = items;
    }
}
