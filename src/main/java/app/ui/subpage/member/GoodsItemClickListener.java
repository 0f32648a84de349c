package app.ui.subpage.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选中一个商品，打开为它选服务员工的界面（请求码 1，结果经 onActivityResult 传回）。
 */
class GoodsItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsActivity activity;

	GoodsItemClickListener(GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is the list header, so row N is good N-1.
		if (position != 0) {
			Intent intent = new Intent(activity, GoodsAddActivity.class);
			intent.putExtra("goods", activity.adapter.getGood(position - 1));
			intent.putExtra("brandname", activity.getIntent().getStringExtra("brandname"));
			activity.startActivityForResult(intent, 1);
		}
	}
}
