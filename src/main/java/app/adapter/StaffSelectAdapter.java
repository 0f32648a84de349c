/*
 * Shows staff members for selection, with name, profession, employee id, mobile number and avatar.
 * The list starts empty and is filled only through addStaff and replaceStaff, and both refresh the
 * list. Each bind reads the UserTO at its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.UserTO;
import app.ui.BeautyApplication;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class StaffSelectAdapter extends BaseJsonAdapter {
    private LayoutInflater inflater;
    private List<UserTO> staffList;

    public StaffSelectAdapter(Context context, List<UserTO> goods) {
        inflater = LayoutInflater.from(context);
        this.staffList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return staffList.size();
    }

    @Override
    public Object getItem(int position) {
        return getStaff(position);
    }

    public UserTO getStaff(int position) {
        return staffList.get(position);
    }

    /**
     * The elements of the given list are appended, not the list itself, so later changes to that
     * list do not reach the adapter.
     */
    public void addStaff(List<UserTO> moreStaff) {
        staffList.addAll(moreStaff);
        notifyDataSetChanged();
    }

    /**
     * Clearing and then going through addStaff gives a single refresh for the new contents.
     */
    public void replaceStaff(List<UserTO> staffTO) {
        staffList.clear();
        addStaff(staffTO);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so the holder lives
        // only for this bind.
        StaffViewHolder holder = new StaffViewHolder();
        View view = inflater.inflate(R.layout.staff_fragment_select_item, null);
        holder.nameView = (TextView) view.findViewById(R.id.employess);
        holder.assistantView = (TextView) view.findViewById(R.id.assistant);
        holder.empIdView = (TextView) view.findViewById(R.id.gonghao_number);
        holder.mobileView = (TextView) view.findViewById(R.id.dianhua_number);
        holder.avatarView = (ImageView) view.findViewById(R.id.staff_img);
        view.setTag(holder);
        // Without a profession, the assistant view keeps its inflated text.
        if (staffList.get(position).getProfession() != null) {
            holder.assistantView.setText(staffList.get(position).getProfession().getName());
        }

        holder.empIdView.setText(staffList.get(position).getEmpId());
        holder.mobileView.setText(staffList.get(position).getMobile());
        // Example: real name "A" and name "B" give "A(B)"; a name alone gives "(B)"; with neither,
        // the text is empty.
        StringBuffer sb = new StringBuffer();
        if (!DataUtils.isEmpty(staffList.get(position).getRealName())) {
            sb.append(staffList.get(position).getRealName());
        }
        if (!DataUtils.isEmpty(staffList.get(position).getName())) {
            sb.append("(" + staffList.get(position).getName() + ")");
        }
        holder.nameView.setText(sb);

        view.findViewById(R.id.staff_img);
        // A photo is loaded through BeautyApplication only when an avatar value exists; otherwise
        // the default image is set.
        if (staffList.get(position).getAvatar() != null) {
            BeautyApplication.getInstance().displayEmpPhoto(staffList.get(position).getAvatar(), holder.avatarView, 1);
        } else {
            holder.avatarView.setImageResource(R.drawable.emp_photo_default);
        }

        return view;
    }

    class StaffViewHolder {
        public View itemView;
        TextView nameView;
        TextView assistantView;
        TextView empIdView;
        TextView mobileView;
        ImageView avatarView;
    }

}
