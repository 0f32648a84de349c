/*
 * Handles a click on an employee row's delete button. It hides the button held in the adapter's
 * del field, removes the employee at the position captured when the row was bound, and refreshes
 * the list.
 */
package app.adapter;

import android.view.View;

class EmployeeDeleteClickListener implements View.OnClickListener {
    final EmployeeAdapter owner;
    final int position;
    
    EmployeeDeleteClickListener(EmployeeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        if (owner.del != null) {
            owner.del.setVisibility(View.GONE);
        }
        owner.employees.remove(position);
        owner.notifyDataSetChanged();
    }
}
