/*
 * Opens AddProductActivity for a tapped brand row, passing the brand's name and id as extras, with
 * request code 1.
 */
package app.ui.subpage.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ChooseBrandItemClickListener implements AdapterView.OnItemClickListener {
final ChooseBrandResponseListener listener;
ChooseBrandItemClickListener(ChooseBrandResponseListener chooseBrandResponseListener) {
	listener = chooseBrandResponseListener;
}

// 第0项为列表头，品牌从第1项开始
@Override
public void onItemClick(AdapterView<?> parent, View view, int posoition,
		long id) {
	if (posoition != 0) {
		Intent data = new Intent(listener.activity,
				AddProductActivity.class);
		// Rows are shifted by one for the header, so position 3 reads brands.get(2).
		data.putExtra("brandname", listener.activity.brands.get(posoition - 1)
				.getName());
		data.putExtra("brandid", listener.activity.brands.get(posoition - 1)
				.getId());
		listener.activity.startActivityForResult(data, 1);
	}

}
}
