/*
 * Shows shop products as rows built around a horizontal scroll view, with number, name and price
 * in a content area and a delete button. getView binds the product, scrolls the row back to its
 * start and attaches fresh listeners for the details area and the delete button. Deleting goes
 * through uploadProduct, which posts the product with status "0" to the server while the row is
 * removed locally. Products enter only through addProducts or replaceProducts.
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

import app.bean.ShopGood;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品列表的适配器
 * 
 */
public class ProductListAdapter extends BaseJsonAdapter {
	private static final String TAG = "Main";

	private float touchX;

	private float touchY;

	Context context;

	/**
	 * Package-visible so the click listeners can read and remove entries by position.
	 */
	List<ShopGood> products;

	private int layoutResId;

	private int contentWidth;

	private int actionWidth = 110;

	private int animationDuration = 1000;

	private LayoutInflater inflater;

	private SharedPreferences preferences;

	@Override
	public int getCount() {
		return products == null ? 0 : products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	int swipeStart = 0;
	int swipeEnd = 0;
	com.google.gson.Gson gson = new com.google.gson.Gson();

	/**
	 * 向集合中插入数据
	 * 
	 * @param items
	 */
	public void addProducts(List<ShopGood> items) {
		this.products.addAll(items);
		notifyDataSetChanged();
	}

	/**
	 * Clears first so the list holds exactly the new products; addProducts performs the redraw.
	 */
	public void replaceProducts(List<ShopGood> items) {
		this.products.clear();
		this.addProducts(items);
	}

	/**
	 * 构造
	 * 
	 * @param context
	 * @param resId
	 * @param products
	 * @param width
	 */
	public ProductListAdapter(Context context, int resId,
			List<ShopGood> products, int width) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The beautyorder preferences supply the shopId written into uploaded products.
		preferences = context.getSharedPreferences(
				"beautyorder", Context.MODE_PRIVATE);
		this.products = new ArrayList<ShopGood>();
		this.context = context;
		this.layoutResId = resId;
		this.contentWidth = width;
	}

	class ViewHolder {
		public HorizontalScrollView scrollView;
		public View actionView;
		public View contentView;
		public Button deleteButton;
		private TextView numberView, nameView, priceView;

	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		ViewHolder tag = null;
		if (contentView == null) {

			contentView = inflater.inflate(layoutResId, null);
			tag = new ViewHolder();

			tag.scrollView = (HorizontalScrollView) contentView
					.findViewById(R.id.hsv_product);
			tag.actionView = contentView.findViewById(R.id.ll_action_product);
			tag.deleteButton = (Button) contentView
					.findViewById(R.id.delect_bt_product);
			tag.deleteButton.setTag(Integer.valueOf(position));
			tag.numberView = (TextView) contentView
					.findViewById(R.id.product_number);
			tag.nameView = (TextView) contentView
					.findViewById(R.id.product_name);
			tag.priceView = (TextView) contentView
					.findViewById(R.id.product_price);
			tag.contentView = contentView.findViewById(R.id.ll_content);
			// Gives the content area the width passed to the constructor, set once when the row is
			// inflated.
			tag.contentView.getLayoutParams().width = contentWidth;

			contentView.setTag(tag);

		} else {
			tag = (ViewHolder) contentView.getTag();
		}

		View sd = contentView.findViewById(R.id.sd);
		// Listeners are created on every bind so they capture this call's position, because a
		// recycled row is bound to a different position.
		sd.setOnClickListener(new ProductDetailsClickListener(
				ProductListAdapter.this, position));

		// A recycled row may still be scrolled from its earlier use; scrolling back to 0 shows it
		// from its start.
		if (tag.scrollView.getScrollX() != 0) {
			tag.scrollView.scrollTo(0, 0);
		}

		ShopGood product = products.get(position);
		tag.numberView.setText(product.getGoodNo());
		tag.nameView.setText(product.getGoodName());
		// Price is shown with a yen sign and two decimals as formatted by DataUtils.
		tag.priceView.setText("￥"
				+ DataUtils.formatTwoDecimals(product.getGoodPrice()));

		tag.deleteButton.setOnClickListener(new ProductDeleteClickListener(
				ProductListAdapter.this, position));

		return contentView;
	}

	protected void uploadProduct(final ShopGood product) {
		product.setId(product.getId());
		// Shop serial comes from the stored shopId, or null when none was saved.
		product.setShopSerial(preferences.getString("shopId", null));
		product.setShopCodeId(product.getShopCodeId());
		product.setGoodImgName(product.getGoodImgName());
		product.setGoodNo(product.getGoodNo());

		product.setGoodName(product.getGoodName());
		product.setGoodPrice(product.getGoodPrice());
		product.setShowIndex(product.getShowIndex());
		product.setName(product.getName());

		// Status "0" is the value this request sends for a deleted product.
		product.setStatus("0");
		product.setShopGoodDed(product.getShopGoodDed());

		Log.i("TAG", "" + product);

		String url = "http://desktop.example/update/ShopGood/mt";

		// The product is serialized to JSON by Gson and sent as the raw body with content type
		// application/json; replies go to ResponseListener and failures to ErrorListener, which
		// ignores them.
		RequestHelper.addRawBodyRequest(BeautyApplication.getInstance()
				.getRequestQueue(), url, new ResponseListener(ProductListAdapter.this),
				new ErrorListener(ProductListAdapter.this), gson.toJson(product), "application/json");

	}
}
