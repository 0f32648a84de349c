/*
 * Feeds a list or grid with EmployeeSeeProduct rows, each shown as a single image card inflated
 * from the layout resource given at construction. The backing list starts empty and changes only
 * through addProducts or replaceProducts, both of which notify the view so it asks again for
 * getCount and getView. Rows reuse recycled views through a ViewHolder stored in the view's tag,
 * so findViewById runs only when a view is first inflated.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.bean.EmployeeSeeProduct;
import app.bean.Image;
import app.ui.BeautyApplication;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class EmployeeProductAdapter extends BaseAdapter {
    private Context              context;

    private LayoutInflater       inflater;

    private List<EmployeeSeeProduct> products;
    private int layoutRes;
    private com.google.gson.Gson gson = new com.google.gson.Gson();

    boolean flagged;

    class ViewHolder {
        ImageView image;

    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    public EmployeeProductAdapter(Context context, int layoutRes) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        products = new ArrayList<EmployeeSeeProduct>();
        this.context = context;
        this.layoutRes = layoutRes;

    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    public EmployeeSeeProduct getProduct(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void addProducts(List<EmployeeSeeProduct> promos) {
        products.addAll(promos);
        notifyDataSetChanged();
    }

    /**
     * Clearing first and then delegating to addProducts means only one notifyDataSetChanged fires,
     * after the new rows are already in place.
     */
    public void replaceProducts(List<EmployeeSeeProduct> promos) {
        products.clear();
        addProducts(promos);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            // convertView为null的时候初始化布局资源
            view = inflater.inflate(layoutRes, null);
            holder.image = (ImageView) view.findViewById(R.id.card_img);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the first image of each product is shown, so each product must carry at least one
        // image or get(0) throws IndexOutOfBoundsException while binding this row.
        BeautyApplication.getInstance().loadImage(products.get(i).getImages().get(0).getUrl(), holder.image, 0);

        return view;

    }
}
