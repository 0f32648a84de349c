/*
 * Shows shop goods for order performance. Each row has the list price, the price the activity
 * holds for the item, and a count with minus and plus buttons. Every bind reads the price and
 * count from OrderPerformanceActivity by goods id, and the button listeners report changes back
 * through updateServiceCount.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import app.bean.LeaguerExBean;
import app.bean.ShopGood;
import app.ui.subpage.order.OrderPerformanceActivity;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows for OrderPerformanceActivity. memberBean is static and shared by every instance;
 * context belongs to each adapter.
 */
public class ShopGoodAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int layoutRes;
	List<ShopGood> goods;
	private Context context;
	OrderPerformanceActivity activity;
	private static LeaguerExBean memberBean;

	public ShopGoodAdapter(Context context, int resource, LayoutInflater inflater) {

		this.inflater = inflater;
		// The context must be an OrderPerformanceActivity, or this cast throws.
		activity = (OrderPerformanceActivity) context;
		this.context = context;

		layoutRes = resource;
		goods = new ArrayList<ShopGood>();
	}

	@Override
	public int getCount() {
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addGoods(List<ShopGood> moreGoods) {
		goods.addAll(moreGoods);
		notifyDataSetChanged();
	}

	/**
	 * Clearing and then going through addGoods gives one refresh for the replaced contents.
	 */
	public void replaceGoods(List<ShopGood> goods) {
		this.goods.clear();
		addGoods(goods);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final GoodsViewHolder holder;
		// A new row gets a holder stored in its tag; a recycled row reuses that holder and skips
		// the lookups.
		if (convertView == null) {
			holder = new GoodsViewHolder();
			convertView = inflater.inflate(layoutRes, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.compile_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.compile_price);
			holder.payPriceView = (TextView) convertView.findViewById(R.id.compile_pay_price);
			holder.numView = (TextView) convertView.findViewById(R.id.bg_service_num);
			holder.subButton = (ImageButton) convertView.findViewById(R.id.compile_num_sub);
			holder.addButton = (ImageButton) convertView.findViewById(R.id.compile_num_add);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		holder.nameView.setText(goods.get(position).getGoodName());
		holder.priceView.setText("￥"
				+ DataUtils.formatOneDecimal(goods.get(position).getGoodPrice()));
		Double servicePrice = activity.getServicePrice(goods.get(position).getId());

		// Example: with list price 50 and activity price 45, the list price is struck through and
		// 45 shows beside it. A null price, or a price equal to the list price, shows no pay
		// price.
		if (servicePrice != null && !servicePrice.equals(goods.get(position).getGoodPrice())) {
			holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.payPriceView.setText("￥" + DataUtils.formatOneDecimal(servicePrice));
		} else {
			// Clearing the flag matters because a recycled row may still be struck through from
			// its previous item.
			holder.priceView.setPaintFlags(holder.priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			holder.payPriceView.setText("");
		}
		// Unlike project rows, every goods row gets a count, whatever its id.
		holder.numView.setText("" + activity.getServiceCount(goods.get(position).getId()));
		// New listeners on each bind keep the captured position in step with the recycled row.
		holder.subButton.setOnClickListener(new GoodsSubClickListener(this, holder, position));
		holder.addButton.setOnClickListener(new GoodsAddClickListener(this, holder, position));
		return convertView;
	}

	class GoodsViewHolder {
		TextView nameView;
		TextView priceView;
		TextView payPriceView;
		TextView numView;
		ImageButton subButton;
		ImageButton addButton;
	}

}
