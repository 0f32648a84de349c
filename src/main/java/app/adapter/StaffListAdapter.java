/*
 * Binds employee records to swipeable list rows and routes the actions on each row. getView fills
 * a cached StaffHolder and wires three listeners on each bind: the delete button starts a leave
 * request, a touch listener raises the touched flag, and the row's sd view opens details or
 * returns a selection. When the server reports a successful leave, LeaveResponseListener removes
 * the user from users and refreshes the list; on a failed request, LeaveErrorListener shows a
 * toast. The list starts empty and is filled through addUsers or replaceUsers.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.UserTO;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class StaffListAdapter extends BaseJsonAdapter {
    Context context;
    /**
     * Written by StaffItemClickListener when a row is tapped in select mode.
     */
    UserTO selectedUser;
    /**
     * Also read and changed by the leave and click listeners, which index it by row position or
     * remove entries from it.
     */
    List<UserTO> users;
    private int layoutResId;
    private LayoutInflater inflater;
    /**
     * Starts false and is set true by TouchFlagListener on each press.
     */
    boolean touched;
    private int contentWidth;

    private com.google.gson.Gson gson = new com.google.gson.Gson();

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    /**
     * The users argument is not read; the list is filled later through addUsers or replaceUsers.
     */
    public StaffListAdapter(Context context, int layoutResId, List<UserTO> users, int contentWidth) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.users = new ArrayList<UserTO>();
        this.context = context;
        this.layoutResId = layoutResId;
        this.contentWidth = contentWidth;
    }

    @Override
    public int getCount() {
        return users == null ? 0 : users.size();
    }

    public UserTO getUser(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void addUsers(List<UserTO> users) {
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    public void replaceUsers(List<UserTO> users) {
        this.users.clear();
        // Clearing first leaves the add's single notify to redraw the new contents.
        addUsers(users);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StaffHolder holder = null;
        if (convertView == null) {
            holder = new StaffHolder();
            convertView = inflater.inflate(layoutResId, null);
            holder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.hsv);
            holder.actionView = convertView.findViewById(R.id.ll_action);
            holder.deleteButton = (Button) convertView.findViewById(R.id.delect_bt);
            holder.deleteButton.setTag(position);
            holder.nameView = (TextView) convertView.findViewById(R.id.employess);
            holder.nicknameView = (TextView) convertView.findViewById(R.id.staff_emplyoess_nickname);
            holder.assistantView = (TextView) convertView.findViewById(R.id.assistant);
            holder.jobNoView = (TextView) convertView.findViewById(R.id.gonghao_number);
            holder.phoneView = (TextView) convertView.findViewById(R.id.dianhua_number);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.staff_img);
            holder.contentView = convertView.findViewById(R.id.ll_content);
            // The content pane gets its width once at inflation, and recycled rows keep it.
            holder.contentView.getLayoutParams().width = contentWidth;
            convertView.setTag(holder);
        } else {
            holder = (StaffHolder) convertView.getTag(); // 取出ViewHolder对象
        }
        if (!DataUtils.isEmpty(users.get(position).getAvatar())) {
            BeautyApplication.getInstance().displayEmpPhoto(users.get(position).getAvatar(), holder.avatarView, 1);
        } else {
            // An explicit default image keeps a recycled row from showing the previous employee's
            // avatar.
            holder.avatarView.setImageResource(R.drawable.logo80);
        }

        holder.nameView.setText(users.get(position).getRealName());
        // Scrolls a recycled row back to its start so it does not keep the offset of the row it
        // last showed.
        holder.scrollView.scrollTo(0, 0);
        if(!DataUtils.isEmpty(users.get(position).getName())) {
            holder.nicknameView.setText("(" + users.get(position).getName() + ")");
        }else{
            holder.nicknameView.setText("");
        }
        if (!DataUtils.isEmpty(users.get(position).getProfession())) {
            holder.assistantView.setText(users.get(position).getProfession().getName());
        } else {
            holder.assistantView.setText("");
        }

        holder.jobNoView.setText(users.get(position).getEmpId());
        holder.phoneView.setText(users.get(position).getMobile());
        // Rebound on every bind so the listeners carry the current position, not the one the view
        // was inflated with.
        holder.deleteButton.setOnClickListener(new DeleteUserListener(this, position));

        convertView.setOnTouchListener(new TouchFlagListener(this));

        convertView.findViewById(R.id.sd).setOnClickListener(new StaffItemClickListener(this, position));

        holder.avatarView.setVisibility(View.VISIBLE);

        return convertView;
    }

    protected void requestLeave(UserTO user) {
        String url = DataUtils.format("https://api.staffservice.example/user/desktop/employee/%s/leave", user.getId());
        // LeaveResponseListener receives the user object itself, which it removes from the list on
        // success.
        RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), url, new LeaveResponseListener(this, user), new LeaveErrorListener(this), null, RequestHelper.defaultHeaders(), "application/json");
    }

    class StaffHolder {
        public HorizontalScrollView scrollView;
        public View actionView;
        public Button deleteButton, extraButton;
        public View contentView;
        TextView nameView, nicknameView, assistantView, jobNoView, phoneView;
        ImageView avatarView;
    }
}
