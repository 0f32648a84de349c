/*
 * Shows recent works as cards, each with the designer's name, employee id and first image, loaded
 * through BeautyApplication's image loader. The adapter owns its list: addWorks appends pages and
 * replaceWorks swaps in a new set, and both refresh the view once. Rows are recycled through a
 * WorkViewHolder kept in each row's tag, so child views are looked up only when a row is first
 * inflated.
 */
package app.adapter;

import android.content.Context;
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

public class LatestWorksAdapter extends BaseAdapter {
	private com.google.gson.Gson converter = new com.google.gson.Gson();

	private LayoutInflater inflater;
	private List<Work> works;

	boolean hasMore;

	private int layoutId;
	private Context context;

	@Override
	public Object getItem(int index) {
		return getWork(index);
	}

	public LatestWorksAdapter(Context mContext, int layoutId) {
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		works = new ArrayList<Work>();

		this.context = mContext;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		// at most 20 items are shown
		int count = 0;
		int max = 20;
		if (works != null) {
			// With 35 works getCount returns 20, and works 20 to 34 stay in the list but get no
			// row; with 5 works it returns 5.
			count = works.size() < max ? works.size() : max;
		}
		return count;
	}

	public Work getWork(int index) {
		return works.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	/**
	 * Appends to the adapter's own list, so repeated calls pile up pages; each call triggers one
	 * redraw.
	 */
	public void addWorks(List<Work> ws) {
		works.addAll(ws);
		this.notifyDataSetChanged();
	}

	/**
	 * Clearing and then going through addWorks drops the old rows and refreshes only once.
	 */
	public void replaceWorks(List<Work> ws) {
		works.clear();
		addWorks(ws);
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		WorkViewHolder holder;
		// Only a newly inflated row looks up its child views; a recycled row reuses the
		// WorkViewHolder stored in its tag.
		if (convertView == null) {
			holder = new WorkViewHolder();
			convertView = inflater.inflate(layoutId, null);

			holder.cardImage = (ImageView) convertView
					.findViewById(R.id.card_img);
			holder.staffPos = (TextView) convertView
					.findViewById(R.id.card_staff_pos);
			holder.staffNumber = (TextView) convertView
					.findViewById(R.id.card_staff_number);
			convertView.setTag(holder);
		} else {
			holder = (WorkViewHolder) convertView.getTag();
		}
		holder.staffPos.setText(works.get(index).getDesigner().getName());
		holder.staffNumber.setText(works.get(index).getDesigner().getEmpId());
		// Each work needs a designer and at least one image here; only the first image's URL is
		// shown.
		String imageUrl = works.get(index).getImages().get(0).getUrl();
		BeautyApplication.getInstance().loadImage(imageUrl, holder.cardImage,
				0);
		return convertView;

	}

	class WorkViewHolder {
		TextView staffPos;
		TextView staffNumber;
		ImageView cardImage;
	}

}
