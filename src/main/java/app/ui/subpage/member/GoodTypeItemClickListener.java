/*
 * Opens the goods list for a tapped type in ChooseGoodsActivity.
 */
package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.ShopCode;

/**
 * 选中一个商品类别，打开它的商品列表（请求码 1，选好的商品经 onActivityResult 传回）。
 */
class GoodTypeItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseGoodsActivity activity;

	GoodTypeItemClickListener(ChooseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is the list header, so row N is type N-1.
		if (position != 0) {
			// Example: tapping list position 3 reads adapter item 2.
			ShopCode shopCode = (ShopCode) activity.adapter.getItem(position - 1);
			Intent intent = new Intent(activity, GoodsActivity.class);
			// GoodsActivity receives the type's name and id as brandname and brandid;
			// GoodsItemClickListener then passes brandname on again.
			intent.putExtra("brandname", shopCode.getName());
			intent.putExtra("brandid", shopCode.getId());
			activity.startActivityForResult(intent, 1);
		}
	}
}
