/*
 * Lists shop codes by name with the row layout passed in, reusing rows through a ViewHolder tag.
 * The list starts empty. setShopCodes swaps in the caller's list and appendShopCodes adds to the
 * current one, and both refresh the view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.ShopCode;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class ShopCodeAdapter2 extends BaseAdapter {
	private List<ShopCode> shopCodes;
	private Context context;
	private int layoutRes;
	private LayoutInflater inflater;

	@Override
	public Object getItem(int position) {
		return getShopCode(position);
	}

	public ShopCodeAdapter2(Context context, int layoutRes, List<ShopCode> shopcode) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.shopCodes = new ArrayList<ShopCode>();
		this.context = context;
		this.layoutRes = layoutRes;
	}

	@Override
	public int getCount() {
		return shopCodes == null ? 0 : shopCodes.size();
	}

	public ShopCode getShopCode(int position) {
		return shopCodes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A null list is ignored. Otherwise the items join the current list, which after setShopCodes
	 * is the caller's own list.
	 */
	public void appendShopCodes(List<ShopCode> tops) {
		if (tops != null) {
			shopCodes.addAll(tops);
			notifyDataSetChanged();
		}
	}

	/**
	 * The list is used directly and not copied, so later appends change the caller's list. A null
	 * argument leaves the current list in place with no refresh.
	 */
	public void setShopCodes(List<ShopCode> tops) {
		if (tops != null) {
			this.shopCodes = tops;
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(layoutRes, null);
			holder.brandName = (TextView) convertView
					.findViewById(R.id.add_brand_name);
			convertView.setTag(holder);
		} else {
			// A reused row already holds its TextView in the tag, so each bind only changes the
			// text.
			holder = (ViewHolder) convertView.getTag();
		}
		ShopCode bean = shopCodes.get(position);
		// The name is shown as returned; position must lie within the current list, or the get
		// call throws.
		holder.brandName.setText(bean.getName());
		return convertView;
	}

	class ViewHolder {
		private TextView brandName;
	}

}
