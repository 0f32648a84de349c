/*
 * Lets a tap anywhere on a tag row flip its check box. If the position is absent from
 * checkedPositions the box gets checked, otherwise it gets unchecked, and the box's change
 * listener then updates the map.
 */
package app.newadapter;

import android.view.View;
import android.widget.CheckBox;

class JobItemClickListener implements View.OnClickListener {
	final ClientTagAdapter outerClass;
	final CheckBox checkBox;
	final int position;

	JobItemClickListener(ClientTagAdapter outerClass, CheckBox checkBox, int position) {
		this.outerClass = outerClass;
		this.checkBox = checkBox;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		checkBox.setChecked(ClientTagAdapter.checkedPositions.get(Integer.valueOf(position)) == null ? true : false);
	}
}
