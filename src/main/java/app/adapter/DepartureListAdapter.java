/*
 * Binds departed staff records to list rows. Each DepartureUserTO holds its employee under
 * getEmp(), and getView copies that employee's name, nickname, profession, job number, phone and
 * avatar into a cached DepartureHolder. The backing list starts empty and is filled through
 * addDepartures or replaceDepartures, and each of these notifies the list view. Every bound row
 * gets a new DepartureUserTouchListener that carries this adapter and the row position, and the
 * row's action area is hidden on each bind. requestLeave posts a leave request for one user
 * through the application's request queue.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.DepartureUserTO;
import app.bean.UserTO;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.RequestHelper;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class DepartureListAdapter extends BaseJsonAdapter {
    Context context;
    UserTO selectedUser;
    /**
     * Owned by the adapter: callers' records are copied in with addAll, so later changes to a
     * caller's list do not reach the rows.
     */
    List<DepartureUserTO> departures;
    private int layoutResId;
    private LayoutInflater inflater;
    /** Starts true, so a release the row saw no press for still opens the details. */
    boolean touched = true;
    private int contentWidth;

    com.google.gson.Gson gson = new com.google.gson.Gson();

    @Override
    public Object getItem(int position) {
        return getDeparture(position);
    }

    /**
     * The departures argument is not read, so the adapter starts with an empty list; contentWidth
     * is kept for sizing each row's content pane when it is inflated.
     */
    public DepartureListAdapter(Context context, int layoutResId, List<UserTO> departures, int contentWidth) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.departures = new ArrayList<DepartureUserTO>();
        this.context = context;
        this.layoutResId = layoutResId;
        this.contentWidth = contentWidth;
    }

    @Override
    public int getCount() {
        // Returns 0 when the list is null, so the list view shows no rows instead of failing.
        return departures == null ? 0 : departures.size();
    }

    public DepartureUserTO getDeparture(int position) {
        return departures.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it is not tied to a record and moves when rows are
        // inserted or removed.
        return i;
    }

    public void addDepartures(List<DepartureUserTO> departures) {
        this.departures.addAll(departures);
        notifyDataSetChanged();
    }

    /**
     * Clearing first means only the add notifies, so the list view redraws once with the new
     * contents.
     */
    public void replaceDepartures(List<DepartureUserTO> departures) {
        this.departures.clear();
        addDepartures(departures);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DepartureHolder holder = null;
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // stored in the view tag.
        if (convertView == null) {
            holder = new DepartureHolder();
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
            // The content pane width is set once here, so recycled rows keep the same width.
            holder.contentView.getLayoutParams().width = contentWidth;
            convertView.setTag(holder);
        } else {
            holder = (DepartureHolder) convertView.getTag(); // 取出ViewHolder对象
        }
        // Without an avatar path the default employee photo is set explicitly; otherwise a
        // recycled row would keep the previous person's picture.
        if (!DataUtils.isEmpty(departures.get(position).getEmp().getAvatar())) {
            BeautyApplication.getInstance().displayEmpPhoto(departures.get(position).getEmp().getAvatar(),
                    holder.avatarView, 1);
        } else {
            holder.avatarView.setImageResource(R.drawable.emp_photo_default);
        }

        holder.nameView.setText(departures.get(position).getEmp().getRealName());
        // The nickname is wrapped in parentheses, so a name of Amy shows as "(Amy)"; an empty name
        // clears the text so a recycled row shows no stale value.
        if (!DataUtils.isEmpty(departures.get(position).getEmp().getName())) {
            holder.nicknameView.setText("(" + departures.get(position).getEmp().getName() + ")");
        } else {
            holder.nicknameView.setText("");
        }

        if (!DataUtils.isEmpty(departures.get(position).getEmp().getProfession())) {
            holder.assistantView.setText(departures.get(position).getEmp().getProfession().getName());
        } else {
            holder.assistantView.setText("");
        }

        holder.jobNoView.setText(departures.get(position).getEmp().getEmpId());
        holder.phoneView.setText(departures.get(position).getEmp().getMobile());

        // Hidden on every bind, so an action area that was showing on a recycled row is collapsed
        // again.
        holder.actionView.setVisibility(View.GONE);

        // A new listener is attached on each bind so it carries the current position rather than
        // the one the view was inflated for.
        convertView.setOnTouchListener(new DepartureUserTouchListener(this, position));

        holder.avatarView.setVisibility(View.VISIBLE);

        return convertView;
    }

    protected void requestLeave(UserTO user) {
        // The user's id fills the %s in the URL; the request goes out with default headers, a JSON
        // content type and a null body argument.
        String url = DataUtils.format("https://api.staffservice.example/user/desktop/employee/%s/leave", user.getId());
        RequestHelper.addJsonRequest(BeautyApplication.getInstance().getRequestQueue(), url, new JsonResponseListener(this), new NetworkErrorListener(this), null, RequestHelper.defaultHeaders(), "application/json");
    }

    class DepartureHolder {
        public HorizontalScrollView scrollView;
        public View actionView;
        public Button deleteButton;
        public View contentView;
        TextView nameView, nicknameView, assistantView, jobNoView, phoneView;
        ImageView avatarView;
    }
}
