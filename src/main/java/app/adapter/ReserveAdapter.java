/*
 * List adapter for reservations: it keeps Reserve items in reserves, inflates and recycles one row
 * per item through a cached ViewHolder, and fills each row with customer, time, employee, project
 * tags and a status label with matching action buttons. Row clicks, the phone icon and the action
 * buttons get listener objects that read this adapter's package-level fields (reserves, activity,
 * context, progressDialog, mode). The accept and cancel buttons change the Reserve's status and
 * post it as JSON through updateReserveStatus; StatusUpdateListener and StatusErrorListener then
 * redraw the row or report failure. The row click and the two detail buttons start activities for
 * a result on the hosting Activity.
 */
package app.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.ProjectType;
import app.bean.Reserve;
import app.newui.ClientConsumeDetailActivity;
import app.newui.ServiceDetailsActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;
import app.util.UiHelper;
import app.util.RequestHelper;

import com.google.gson.Gson;
import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Items come in through appendReserves or replaceReserves, which both notify the list. getCount,
 * getItem and getItemId expose the items by index, and the index itself serves as the id.
 */
public class ReserveAdapter extends BaseJsonAdapter {
    /**
     * Used by the listeners to build intents and toasts; it must be the hosting Activity, see the
     * constructor.
     */
    Context context;
    /**
     * Row layout inflated for every new row; it must contain every view id that getView and
     * bindProjectTypes look up.
     */
    private int layoutResId;
    private LayoutInflater inflater;
    private View rootView;
    // when not -1, a reserve is removed from the list after its status was changed
    public int mode;

    /**
     * Same object as context, cast once so that listeners can call startActivityForResult and
     * results return to that Activity.
     */
    Activity activity;
    /**
     * Backing list, created empty in the constructor; the listener classes read from it, and
     * StatusUpdateListener removes from it.
     */
    List<Reserve> reserves;
    /**
     * Both status listeners dismiss this dialog when it is not null.
     */
    ProgressDialog progressDialog;

    /**
     * context must be an Activity, because the cast below throws ClassCastException otherwise.
     * mode is stored as given; -1 keeps a row in the list after its status changes.
     */
    public ReserveAdapter(Context context, int layoutResId, int mode) {
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.reserves = new ArrayList<Reserve>();
        this.layoutResId = layoutResId;
        this.context = context;
        this.activity = (Activity) context;
        this.mode = mode;
    }

    public int getCount() {
        return reserves == null ? 0 : reserves.size();
    }

    public Object getItem(int position) {
        return reserves.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after appendReserves on a cleared list or
        // after a removal.
        return position;
    }

    /**
     * Adds the given items after the current ones (addAll throws on a null list), logs the new
     * size and asks the ListView to redraw.
     */
    public void appendReserves(List<Reserve> reserves) {
        this.reserves.addAll(reserves);
        Log.i("main", "适配器长度" + this.reserves.size());
        this.notifyDataSetChanged();
    }

    /**
     * Clears first and then reuses appendReserves, so a refresh shows only the new items and
     * notifies once.
     */
    public void replaceReserves(List<Reserve> reserves) {
        this.reserves.clear();
        appendReserves(reserves);
    }

    /**
     * Caches a row's child views so that a recycled row skips findViewById; one instance lives in
     * each row's tag.
     */
    static class ViewHolder {
        TextView statusText, numberText, nameText, phoneText, timeText, shopText, empNameText;
        TextView projectText1, projectText2, projectText3, projectText4, projectText5, projectText6, projectText7, projectText8, sexView;
        ImageView phoneButton;
        Button accomplishButton, cancelButton, affirmButton, detailsButton, cancelInButton;
        View clickView, empNameView, projectTypeView, okView, noView;
        /**
         * Filled once, when the row is first inflated, from the project tag views found there.
         */
        List<TextView> projectTexts = new ArrayList<TextView>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the layout params of the row's root are not
            // applied.
            convertView = inflater.inflate(layoutResId, null);
            holder.numberText = (TextView) convertView.findViewById(R.id.subscribe_number);
            holder.statusText = (TextView) convertView.findViewById(R.id.subscribe_status);
            holder.nameText = (TextView) convertView.findViewById(R.id.subscribe_name);
            holder.phoneText = (TextView) convertView.findViewById(R.id.subscribe_phone);
            holder.timeText = (TextView) convertView.findViewById(R.id.subscribe_time_shop);
            holder.shopText = (TextView) convertView.findViewById(R.id.subscribe_frame_shop);
            holder.empNameText = (TextView) convertView.findViewById(R.id.subscribe_empName);
            holder.projectText1 = (TextView) convertView.findViewById(R.id.subscribe_a);
            holder.projectText2 = (TextView) convertView.findViewById(R.id.subscribe_b);
            holder.projectText3 = (TextView) convertView.findViewById(R.id.subscribe_c);
            holder.projectText4 = (TextView) convertView.findViewById(R.id.subscribe_d);
            holder.projectText5 = (TextView) convertView.findViewById(R.id.subscribe_e);
            holder.projectText6 = (TextView) convertView.findViewById(R.id.subscribe_f);
            holder.projectText7 = (TextView) convertView.findViewById(R.id.subscribe_g);
            holder.projectText8 = (TextView) convertView.findViewById(R.id.subscribe_h);
            holder.projectTexts.add(holder.projectText1);
            holder.projectTexts.add(holder.projectText2);
            holder.projectTexts.add(holder.projectText3);
            holder.projectTexts.add(holder.projectText4);
            holder.projectTexts.add(holder.projectText5);
            holder.projectTexts.add(holder.projectText6);
            holder.projectTexts.add(holder.projectText7);
            holder.projectTexts.add(holder.projectText5);
            holder.phoneButton = (ImageView) convertView.findViewById(R.id.subscribe_phone_btn);
            //控制整个区域是否显示
            holder.projectTypeView = convertView.findViewById(R.id.projectType_view);
            holder.empNameView = convertView.findViewById(R.id.subscribe_g_view);
            holder.okView = convertView.findViewById(R.id.subscribe_click_ok);
            holder.noView = convertView.findViewById(R.id.subscribe_click_no);
            holder.clickView = convertView.findViewById(R.id.subscribe_click);
            holder.accomplishButton = (Button) convertView.findViewById(R.id.subscribe_click_accomplish);
            holder.cancelButton = (Button) convertView.findViewById(R.id.subscribe_click_cancel);
            holder.affirmButton = (Button) convertView.findViewById(R.id.subscribe_click_affirm);
            holder.detailsButton = (Button) convertView.findViewById(R.id.subscribe_click_details);
            holder.cancelInButton = (Button) convertView.findViewById(R.id.subscribe_click_cancel_in);
            holder.sexView = (TextView) convertView.findViewById(R.id.client_sex);
            // The tag is how the else branch finds this holder again when the row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs before the visibility checks below. With a null or empty list it touches no tag
        // view, which does no harm because the whole project area is then hidden.
        bindProjectTypes(reserves.get(position).getProjectTypes(), convertView);
        // A null or empty list hides the project and employee areas.
        if (reserves.get(position).getProjectTypes() == null || reserves.get(position).getProjectTypes().size() == 0) {
            holder.projectTypeView.setVisibility(View.GONE);
            holder.empNameView.setVisibility(View.GONE);
        } else {
            holder.projectTypeView.setVisibility(View.VISIBLE);
            holder.empNameView.setVisibility(View.VISIBLE);
        }//判断性别选择性别显示
        // Only 1 selects the male drawable; any other value, including 0, uses the other drawable.
        if (reserves.get(position).getUserSex() == 1) {
            holder.sexView.setBackgroundResource(R.drawable.client_man);
        } else {
            holder.sexView.setBackgroundResource(R.drawable.client_wuman);
        }//赋值部分
        holder.numberText.setText(reserves.get(position).getReserveNo());
        holder.nameText.setText(reserves.get(position).getUserRealName());
        holder.phoneText.setText(reserves.get(position).getUserMobile());
        // The reserve date is unboxed here, so it must not be null; the long value goes to
        // DataUtils.formatDateMinute as it is.
        holder.timeText.setText(DataUtils.formatDateMinute(reserves.get(position).getReserveDate().longValue()));
        // With an employee id, the label is the designer's real name, or else the designer name,
        // followed by the id in parentheses; for example, real name "Ann" and id "07" give
        // "Ann(07)". With neither name, the label is the id alone. Without an id, the label is the
        // fixed unassigned-employee text.
        if (!DataUtils.isEmpty(reserves.get(position).getEmpId())) {
            if (!DataUtils.isEmpty(reserves.get(position).getEmpId()) && !DataUtils.isEmpty(reserves.get(position).getDesignerRealName())) {//服务人员的id和设计师的姓名，都不为空
                holder.empNameText.setText(reserves.get(position).getDesignerRealName() + "(" + reserves.get(position).getEmpId() + ")");
            } else if (!DataUtils.isEmpty(reserves.get(position).getEmpId()) && !DataUtils.isEmpty(reserves.get(position).getDesignerName())) {
                holder.empNameText.setText(reserves.get(position).getDesignerName() + "(" + reserves.get(position).getEmpId() + ")");
            } else if (!DataUtils.isEmpty(reserves.get(position).getEmpId())) {
                holder.empNameText.setText(reserves.get(position).getEmpId());
            } else if (!DataUtils.isEmpty(reserves.get(position).getDesignerName())) {
                holder.empNameText.setText(reserves.get(position).getDesignerName());
            } else {
                holder.empNameText.setText("未指定服务员工");
            }
        } else {
            holder.empNameText.setText("未指定服务员工");
        }

        //电话按钮
        holder.phoneButton.setOnClickListener(new DialClickListener(this, position));
        //设置隐藏某些控件
        if (reserves.get(position).getStatus() == 0) {
            setActionVisible(holder.noView, holder);
            holder.statusText.setText("未接受");
            holder.statusText.setTextColor(Color.parseColor("#E01D16"));
        } else if (reserves.get(position).getStatus() == 1) {
            setActionVisible(holder.okView, holder);
            // This must come after setActionVisible, which hides cancelInButton; in the other
            // order the button would stay hidden.
            holder.cancelInButton.setVisibility(View.VISIBLE);
            holder.statusText.setText("已接受");
            holder.statusText.setTextColor(Color.parseColor("#3E84C5"));
        } else if (reserves.get(position).getStatus() == 2) {
            setActionVisible(null, holder);
            holder.statusText.setText("已取消");
            holder.statusText.setTextColor(Color.parseColor("#B9B9B9"));
        } else if (reserves.get(position).getStatus() == 3) {
            setActionVisible(null, holder);
            holder.statusText.setText("已取消");
            holder.statusText.setTextColor(Color.parseColor("#B9B9B9"));
        } else if (reserves.get(position).getStatus() == 5) {
            setActionVisible(holder.clickView, holder);
            holder.statusText.setText("已完成");
            holder.statusText.setTextColor(Color.parseColor("#1DB068"));
        } else if (reserves.get(position).getStatus() == 6) {
            holder.statusText.setText("爽约");
            setActionVisible(null, holder);
            holder.statusText.setTextColor(Color.parseColor("#B9B9B9"));
        }
        // Action codes for ButtonClickListener: 1 opens service details, 2 cancels, 3 accepts and
        // 4 opens consumption details. Both cancel buttons share code 2.
        holder.accomplishButton.setOnClickListener(new ButtonClickListener(1, holder, reserves.get(position)));
        holder.cancelButton.setOnClickListener(new ButtonClickListener(2, holder, reserves.get(position)));
        holder.cancelInButton.setOnClickListener(new ButtonClickListener(2, holder, reserves.get(position)));
        holder.affirmButton.setOnClickListener(new ButtonClickListener(3, holder, reserves.get(position)));
        holder.detailsButton.setOnClickListener(new ButtonClickListener(4, holder, reserves.get(position)));
        // DetailClickListener reads reserves at click time, so it uses whatever item sits at this
        // index when the row is tapped.
        convertView.setOnClickListener(new DetailClickListener(this, position));
        return convertView;
    }

    /**
     * Shows at most one action area. All four candidate views and the in-row cancel button are
     * hidden first, and then view is made visible; null leaves them all hidden. Hiding first
     * clears the state left behind by a recycled row.
     */
    void setActionVisible(View view, ViewHolder holder) {
        holder.cancelInButton.setVisibility(View.GONE);
        holder.okView.setVisibility(View.GONE);
        holder.noView.setVisibility(View.GONE);
        holder.clickView.setVisibility(View.GONE);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the first eight project names in the tag slots subscribe_a to subscribe_h. The block
     * for index i shows slots 0 to i and hides the later ones, so the last block that runs decides
     * visibility; for example, three projects show a, b and c and hide d to h. Any project after
     * the eighth is ignored, and a null list leaves every slot untouched. The method is static and
     * looks views up by id, so it works on any view that holds those ids.
     */
    public static void bindProjectTypes(List<ProjectType> pTs, View view) {
        if (pTs != null) {
            if (pTs.size() > 0) {
                ((TextView) view.findViewById(R.id.subscribe_a)).setBackgroundColor(Color.parseColor("#dac2fc"));
                view.findViewById(R.id.subscribe_a).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_b).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_c).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_d).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_e).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_f).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_g).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_h).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.subscribe_a)).setText("" + pTs.get(0).getProName());
                UiHelper.setCategoryColor(((TextView) view.findViewById(R.id.subscribe_a)), pTs.get(0).getProName());
            }
            if (pTs.size() > 1) {
                ((TextView) view.findViewById(R.id.subscribe_b)).setBackgroundColor(Color.parseColor("#fbc0c4"));
                view.findViewById(R.id.subscribe_b).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_a).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_c).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_d).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_e).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_f).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_g).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_h).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.subscribe_b)).setText("" + pTs.get(1).getProName());
                UiHelper.setCategoryColor(((TextView) view.findViewById(R.id.subscribe_b)), pTs.get(1).getProName());
            }
            if (pTs.size() > 2) {

                ((TextView) view.findViewById(R.id.subscribe_c)).setBackgroundColor(Color.parseColor("#fecba1"));
                view.findViewById(R.id.subscribe_c).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_a).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_b).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_d).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_e).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_f).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_g).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_h).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.subscribe_c)).setText("" + pTs.get(2).getProName());
                UiHelper.setCategoryColor(((TextView) view.findViewById(R.id.subscribe_c)), pTs.get(2).getProName());
            }
            if (pTs.size() > 3) {
                ((TextView) view.findViewById(R.id.subscribe_d)).setBackgroundColor(Color.parseColor("#ceddb5"));
                view.findViewById(R.id.subscribe_d).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_a).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_b).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_c).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_e).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_f).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_g).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_h).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.subscribe_d)).setText("" + pTs.get(3).getProName());
                UiHelper.setCategoryColor(((TextView) view.findViewById(R.id.subscribe_d)), pTs.get(3).getProName());
            }
            if (pTs.size() > 4) {
                ((TextView) view.findViewById(R.id.subscribe_e)).setBackgroundColor(Color.parseColor("#feb3e6"));
                view.findViewById(R.id.subscribe_e).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_a).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_b).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_c).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_d).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_f).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_g).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_h).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.subscribe_e)).setText("" + pTs.get(4).getProName());
                UiHelper.setCategoryColor(((TextView) view.findViewById(R.id.subscribe_e)), pTs.get(4).getProName());
            }
            if (pTs.size() > 5) {
                ((TextView) view.findViewById(R.id.subscribe_f)).setBackgroundColor(Color.parseColor("#afe1f2"));
                view.findViewById(R.id.subscribe_f).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_a).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_b).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_c).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_d).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_e).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_g).setVisibility(View.GONE);
                view.findViewById(R.id.subscribe_h).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.subscribe_f)).setText("" + pTs.get(5).getProName());
                UiHelper.setCategoryColor(((TextView) view.findViewById(R.id.subscribe_f)), pTs.get(5).getProName());
            }
            if (pTs.size() > 6) {
                ((TextView) view.findViewById(R.id.subscribe_g)).setBackgroundColor(Color.parseColor("#a3eee2"));
                view.findViewById(R.id.subscribe_g).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_a).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_b).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_c).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_d).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_e).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_f).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_h).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.subscribe_g)).setText("" + pTs.get(6).getProName());
                UiHelper.setCategoryColor(((TextView) view.findViewById(R.id.subscribe_g)), pTs.get(6).getProName());
            }
            // The last block: with eight or more projects, every slot is shown.
            if (pTs.size() > 7) {
                ((TextView) view.findViewById(R.id.subscribe_h)).setBackgroundColor(Color.parseColor("#bed2fe"));
                view.findViewById(R.id.subscribe_h).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_g).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_a).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_b).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_c).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_d).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_e).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_f).setVisibility(View.VISIBLE);
                view.findViewById(R.id.subscribe_g).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.subscribe_h)).setText("" + pTs.get(7).getProName());
                UiHelper.setCategoryColor(((TextView) view.findViewById(R.id.subscribe_h)), pTs.get(7).getProName());
            }
        }
    }

    /**
     * 修改预约状态
     */
    public void updateReserveStatus(final int position, final String id, final Reserve reserve, final ViewHolder holder) {
        // The endpoint is chosen from the status that ButtonClickListener has already set on
        // reserve: 3 gives the cancel endpoint and 1 gives the accept endpoint. position is not a
        // list index but the action code (1 accept, 2 cancel), which is handed on to
        // StatusUpdateListener.
        String param = "";
        if (reserve.getStatus() == 3) {
            param = "https://api.salon.example/reserve/cancel";
        } else if (reserve.getStatus() == 1) {
            param = "https://api.salon.example/reserve/accept";
        }
        Log.i("main", "请求" + param);
        // Gson serializes the whole Reserve, including its new status, and sends it as the JSON
        // body; the reply goes to StatusUpdateListener and network errors go to
        // StatusErrorListener.
        Gson jsonHelper = new Gson();
        RequestHelper.addPostWithParams(BeautyApplication.getInstance().getRequestQueue(), param,
                new StatusUpdateListener(position, holder, reserve, this), new StatusErrorListener(this),
                null,
                jsonHelper.toJson(reserve), "application/json");

    }

    /**
     * Handles the four action buttons of a row. It keeps the Reserve and ViewHolder from the bind
     * that created it, so it acts on that object rather than looking up an index.
     */
    class ButtonClickListener implements View.OnClickListener {
        int action = 0;
        ViewHolder holder;
        String reserveId = "";
        Reserve reserve;

        public ButtonClickListener(int action, ViewHolder holder, Reserve reserve) {
            this.action = action;
            this.holder = holder;
            this.reserveId = reserve.getId();
            this.reserve = reserve;
        }

        @Override
        public void onClick(View view) {
            // Code 1 opens ServiceDetailsActivity with the Reserve as extra "info", so Reserve
            // must be Serializable or Parcelable for putExtra, and with "add" set to true. Code 4
            // opens ClientConsumeDetailActivity with the reservation id. Both use request code 4,
            // while row clicks use 1.
            if (action == 1) {
                activity.startActivityForResult(new Intent(context, ServiceDetailsActivity.class).putExtra("info", reserve).putExtra("add", true), 4);
            } else if (action == 2) {
                // The status is set on the shared Reserve before sending, because
                // updateReserveStatus picks the endpoint from it: 3 for cancel and 1 for accept.
                reserve.setStatus(3);
                updateReserveStatus(2, reserveId, reserve, holder);
            } else if (action == 3) {
                reserve.setStatus(1);
                updateReserveStatus(1, reserveId, reserve, holder);
            } else if (action == 4) {
                activity.startActivityForResult(new Intent(context, ClientConsumeDetailActivity.class).putExtra("reserveId", reserve.getId()), 4);
            }

        }
    }
}
