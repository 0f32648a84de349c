/*
 * Backs a list of shop projects in which each row sits in a HorizontalScrollView holding its
 * content and an action area with a delete button. The adapter keeps its own list, which starts
 * empty whatever list the constructor is given and is filled by addProjects or replaceProjects.
 * Each bound row gets a fresh ProjectDetailsClickListener and ShopProjectDeleteListener holding
 * the row position. The delete listener calls uploadProject, which posts the project as JSON
 * through Volley; ShopProjectSuccessListener and ShopProjectErrorListener report the result in
 * toasts.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import app.bean.ShopProjectBean;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class ShopProjectAdapter extends BaseJsonAdapter {

    public ShopProjectAdapter(Context ctx, int layoutId, List<ShopProjectBean> items, int itemWidth) {
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	
    	// uploadProject later reads the shop id from these private preferences under "shopId"; it
    	// is null if that key was never stored.
    	prefs = ctx.getSharedPreferences("beautyorder",
            Context.MODE_PRIVATE);
    	
        List<ShopProjectBean> itemList = new ArrayList<ShopProjectBean>();
        context = ctx;
        this.layoutId = layoutId;
        this.itemWidth = itemWidth;
        this.items = itemList;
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
    

    public void addProjects(List<ShopProjectBean> projects) {
        // The argument must not be null; projects are appended without deduplication, so adding
        // the same page twice shows it twice.
        items.addAll(projects);
        notifyDataSetChanged();
    }
    
    public void replaceProjects(List<ShopProjectBean> projects) {
        items.clear();
        addProjects(projects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            holder = new ViewHolder();

            holder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.hsv);
            holder.actionView = convertView.findViewById(R.id.ll_action);
            holder.deleteButton = (Button) convertView.findViewById(R.id.delect_bt);
            holder.deleteButton.setTag(position);
            
            holder.projectNumber = (TextView) convertView.findViewById(R.id.project_number);
            holder.projectName = (TextView) convertView.findViewById(R.id.project_name);
            holder.projectPrice = (TextView) convertView.findViewById(R.id.project_price);
            
            
            holder.contentView = convertView.findViewById(R.id.ll_content);
            // Each row's content gets the width passed to the constructor, set once when the row
            // is first inflated.
            holder.contentView.getLayoutParams().width = itemWidth;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        View detailsView = convertView.findViewById(R.id.sd);
        // A new listener is attached on every bind because a recycled row may now show a different
        // position than when it was inflated.
        detailsView.setOnClickListener(new ProjectDetailsClickListener(this,position));

        // A recycled row may still be scrolled sideways from its last item; scrolling back to 0
        // shows the content from its left edge.
        if (holder.scrollView.getScrollX() != 0) {
            holder.scrollView.scrollTo(0, 0);
        }

        ShopProjectBean bean = items.get(position);
        holder.projectNumber.setText(bean.getProjNo());
        holder.projectName.setText(bean.getProjName());
        holder.projectPrice.setText("￥"+DataUtils.formatTwoDecimals(bean.getProjPrice()));
        
        
        // The delete listener is replaced on each bind, so it removes the item that is now at this
        // position.
        holder.deleteButton.setOnClickListener(new ShopProjectDeleteListener(this,position));
        return convertView;
    }
    
    class ViewHolder {
        public HorizontalScrollView scrollView;
        public View actionView;
        public View contentView;
        public Button deleteButton;
        
        private TextView projectNumber;
        private TextView projectName;
        private TextView projectPrice;
    }

    // Posts the project to the server with status "0".
    public void uploadProject(ShopProjectBean item) {
    	// The shop serial is stamped from preferences before the item is serialized, so the
    	// request body carries it.
    	item.setShopSerial(prefs.getString("shopId", null));
    	item.setId(item.getId());
    	item.setShopCodeId(item
    	        .getShopCodeId());
    	
    	item.setPrjoImgName(item
    	        .getPrjoImgName());
    	item.setProjNo(item
    	        .getProjNo());
    	item.setProjName(item
    	        .getProjName());
    	item.setProjPrice(item
    	        .getProjPrice());
    	item.setShowIndex(item
    	        .getShowIndex());
    	item.setName(item.getName());
    	item.setStatus("0");
    	item.setShopProjDed(item
    	        .getShopProjDed());

    	// The log line serializes the adapter's whole list, while the request body below is only
    	// this item.
    	Log.i("TAG", gson.toJson(items));
    	RequestHelper
    	        .addRawBodyRequest(
    	                BeautyApplication
    	                        .getInstance().getRequestQueue(),
    	                "http://api.example/update/ShopProj/mt",
    	                new ShopProjectSuccessListener(this),
    	                new ShopProjectErrorListener(this),
    	                gson.toJson(item),
    	                "application/json");
    
    }

    com.google.gson.Gson gson = new com.google.gson.Gson();
    
    private LayoutInflater inflater;
    private int layoutId;
    private int itemWidth;
    Context context;
    
    private SharedPreferences prefs;
    boolean loading;
    /**
     * The listener classes read and remove entries from this list by index.
     */
    List<ShopProjectBean> items;

}
