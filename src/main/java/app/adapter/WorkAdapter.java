/*
 * Feeds a list or grid with Work cards that show the first image plus the designer's name and
 * employee id, using the layout resource given at construction. The backing list starts empty and
 * changes only through addWorks, which appends and notifies the view, and replaceWorks, which
 * clears and then appends. getView reuses recycled views through a ViewHolder stored in each
 * view's tag, so child lookups happen only at inflation.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.Work;
import app.ui.BeautyApplication;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Work> works;
    private int layoutRes;

    private com.google.gson.Gson gson = new com.google.gson.Gson();

    boolean flagged;

    class ViewHolder {
        ImageView image;
        TextView positionView, numberView;
    }

    @Override
    public Object getItem(int position) {
        return getWork(position);
    }

    public WorkAdapter(Context context, int layoutRes) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        works = new ArrayList<Work>();
        this.context = context;
        this.layoutRes = layoutRes;

    }

    @Override
    public int getCount() {
        return works == null ? 0 : works.size();
    }

    public Work getWork(int i) {
        return works.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void addWorks(List<Work> works) {
        this.works.addAll(works);

        notifyDataSetChanged();
    }

    /**
     * Clearing first and then delegating to addWorks means the view is notified once, with the new
     * rows already present.
     */
    public void replaceWorks(List<Work> works) {
        this.works.clear();
        addWorks(works);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            // convertView为null的时候初始化布局资源
            view = inflater.inflate(layoutRes, null);
            holder.image = (ImageView) view.findViewById(R.id.card_img);
            holder.positionView = (TextView) view.findViewById(R.id.card_staff_pos);
            holder.numberView = (TextView) view.findViewById(R.id.card_staff_number);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Each work needs a designer and at least one image; a null designer or an empty image
        // list makes binding this row throw.
        holder.positionView.setText(works.get(i).getDesigner().getName());
        holder.numberView.setText(works.get(i).getDesigner().getEmpId());
        Log.i("main", "内存" + works.get(i).getImages().get(0).getUrl());
        // The same first-image URL that was just logged is loaded into the card's image view
        // through the application's shared loader.
        BeautyApplication.getInstance().loadImage(works.get(i).getImages().get(0).getUrl(),
                holder.image, 0);

        return view;

    }

}
