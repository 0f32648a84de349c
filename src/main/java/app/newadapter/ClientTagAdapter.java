/*
 * Backs a list of selectable service tags, where each row shows the tag name, an icon chosen from
 * that name, and a check box. The checked state lives in the static checkedPositions map, keyed by
 * row position, so getView can restore it every time a row is built. JobCheckChangeListener writes
 * that map and JobItemClickListener reads it to toggle the box when the whole row is tapped. A
 * present key means checked and an absent key means unchecked.
 */
package app.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.bean.Tag;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClientTagAdapter extends BaseAdapter {
	private List<Tag> tags=new ArrayList<Tag>();
	private LayoutInflater inflater;
	private Context context;
	private String name;
	/**
	 * Static, so the listener classes reach it without holding the adapter's state. Each
	 * constructor replaces it with an empty map, which drops all earlier selections.
	 */
	public static HashMap<Integer, Boolean> checkedPositions;
	private int layoutResId;
	public ClientTagAdapter(List<Tag> tag,Context context,int layoutResId){
		this.context=context;
		this.layoutResId=layoutResId;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		checkedPositions=new HashMap<Integer, Boolean>();
		if(tag!=null){
			// The caller's tags are copied into this adapter's own list, so later changes to the
			// caller's list show up only through replaceItems or addItems.
			this.tags.addAll(tag);
		}
		name=name;
	}
	
	@Override
	public int getCount() {
		return tags.size();
	}
	public void replaceItems(List<Tag> tags){
		this.tags.clear();
		addItems(tags);
	}
	public void addItems(List<Tag> tags){
		// Unlike the constructor, this method has no null guard, and addAll throws on a null list.
		this.tags.addAll(tags);
		this.notifyDataSetChanged();
	}
	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View converView, ViewGroup parent) {
		// A fresh row is inflated on every call instead of reusing converView, so the box state
		// has to come from checkedPositions.
		converView=inflater.inflate(layoutResId, null);
		TextView id=(TextView) converView.findViewById(R.id.id);
		TextView value=(TextView) converView.findViewById(R.id.value);
		value.setText(tags.get(position).getName());
		// Each of eight known names picks a service drawable. Any other name leaves the id view's
		// background as the layout defines it.
		if(tags.get(position).getName().equals("剪发"))
		{
			id.setBackgroundResource(R.drawable.service_hairdressing);
		}else if(tags.get(position).getName().equals("护理"))
		{
			id.setBackgroundResource(R.drawable.service_nurse);
		}else if(tags.get(position).getName().equals("烫染"))
		{
			id.setBackgroundResource(R.drawable.service_perm);
		}else if(tags.get(position).getName().equals("洗头"))
		{
			id.setBackgroundResource(R.drawable.service_shampoo);
		}else if(tags.get(position).getName().equals("造型"))
		{
			id.setBackgroundResource(R.drawable.service_modelling);
		}else if(tags.get(position).getName().equals("美容"))
		{
			id.setBackgroundResource(R.drawable.service_features);
		}else if(tags.get(position).getName().equals("足浴"))
		{
			id.setBackgroundResource(R.drawable.service_lavipeditum);
		}else if(tags.get(position).getName().equals("美甲"))
		{
			id.setBackgroundResource(R.drawable.service_nail);
		}
		CheckBox job_check=(CheckBox) converView.findViewById(R.id.job_check);
		// The listener is attached before setChecked, so the call below fires it with the value
		// the map already holds, keeping the map and the box in agreement.
		job_check.setOnCheckedChangeListener(new JobCheckChangeListener(this, position));
		job_check.setChecked(checkedPositions.get(position) != null ? true : false);
		converView.setOnClickListener(new JobItemClickListener(this, job_check, position));
		return converView;
	}

}
