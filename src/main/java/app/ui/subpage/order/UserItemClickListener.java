/*
 * Applies a tapped employee from the staff list to the manager bill screen. The tapped position
 * indexes the activity's users list, which must be the same list the adapter was built from. The
 * employee number label and staffId are set from empId, and the profession fields from the
 * employee's profession when present. The list is then hidden.
 */
package app.ui.subpage.order;

import android.view.View;
import android.widget.AdapterView;

class UserItemClickListener implements AdapterView.OnItemClickListener {
    final UserListHandler handler;

    UserItemClickListener(UserListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        handler.activity.employeeNoView.setText("工号  "
                + handler.activity.users.get(position).getEmpId());
        handler.activity.staffId = handler.activity.users.get(position).getEmpId();
        // With no profession, the profession text is cleared, staffName and staffPhone go back to
        // null as before any tap, and staffCode is set from this employee.
        if(handler.activity.users.get(position).getProfession()!=null){
            handler.activity.peopleInfoView.setText("  "
                    + handler.activity.users.get(position).getProfession().getName());
            // staffName holds the profession id and staffPhone its name; SignClickListener sends
            // them as signJobsId and signJobsName.
            handler.activity.staffName = handler.activity.users.get(position).getProfession().getId();
            handler.activity.staffPhone = handler.activity.users.get(position).getProfession().getName();
            // staffCode joins real name and employee id, so realName "X" and empId "7" give
            // "X(7)".
            handler.activity.staffCode = handler.activity.users.get(position).getRealName()+"("+handler.activity.users.get(position).getEmpId()+")";
        } else {
            handler.activity.peopleInfoView.setText("");
            handler.activity.staffName = null;
            handler.activity.staffPhone = null;
            handler.activity.staffCode = handler.activity.users.get(position).getRealName()+"("+handler.activity.users.get(position).getEmpId()+")";
        }
        handler.activity.listView.setVisibility(View.GONE);
    }
}
