/*
 * Keeps CheckableAdapter.checkedPositions in step with one row's checkbox. The field is reached
 * through the class, so it is static and shared by every CheckableAdapter.
 */
package app.adapter;

import android.widget.CompoundButton;

class CheckableItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckableAdapter owner;
    final int position;
    
    CheckableItemCheckedChangeListener(CheckableAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking removes the key instead of storing false, so a position counts as checked
        // exactly when it is present as a key.
        if (isChecked) {
            CheckableAdapter.checkedPositions.put(position, isChecked);
        } else {
            CheckableAdapter.checkedPositions.remove(Integer.valueOf(position));
        }
    }
}
