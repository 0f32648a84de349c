/*
 * Shows staff users with id, real name, profession and a checkbox, and tracks which rows are
 * checked in a static map keyed by position. Every row is freshly inflated and its checkbox
 * restored from the map. Both the checkbox and a tap on the row feed changes back into the map
 * through StaffCheckChangeListener and StaffRowClickListener.
 */
package app.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.bean.UserTO;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StaffSelectAdapter extends BaseAdapter {

    private List<UserTO> users = new ArrayList<UserTO>();
    private Context context;
    private int layoutRes;
    private LayoutInflater inflater;

    /**
     * Copies the given users into its own list, so later changes to the caller's list don't show
     * here; null yields an empty list.
     */
    public StaffSelectAdapter(List<UserTO> users, Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
        if (users != null) {
            this.users.addAll(users);
        }
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // checkedStates is static, so constructing any StaffSelectAdapter wipes the selection
        // shared by every instance and its listeners.
        checkedStates = new HashMap<>();
    }

    @Override
    public int getCount() {
        if (users == null) {
            return 0;
        } else {
            return users.size();
        }
    }


    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addUsers(List<UserTO> users) {
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    /**
     * Selections are keyed by position and are not cleared here, so after a replace a checked
     * position stays checked for whichever user now sits there.
     */
    public void setUsers(List<UserTO> users) {
        this.users.clear();
        addUsers(users);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(layoutRes, null);
        TextView idView = (TextView) view.findViewById(R.id.id);
        TextView valueView = (TextView) view.findViewById(R.id.value);
        TextView professionView = (TextView) view.findViewById(R.id.position);
        idView.setText(users.get(position).getEmpId());
        valueView.setText(users.get(position).getRealName());
        // Without a profession, the text stays as inflated.
        if (users.get(position).getProfession() != null) {
            professionView.setText(users.get(position).getProfession().getName());
        }
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.job_check);
        // The listener is attached before setChecked, so restoring a checked state fires it and
        // rewrites the same true entry, leaving the map unchanged.
        checkBox.setOnCheckedChangeListener(new StaffCheckChangeListener(this, position));
        checkBox.setChecked(checkedStates.get(position) != null);
        view.setOnClickListener(new StaffRowClickListener(this, checkBox, position));

        return view;
    }

    /**
     * Keys are row positions and values are always true, since unchecking removes the entry.
     */
    public static HashMap<Integer,Boolean> checkedStates;
}
