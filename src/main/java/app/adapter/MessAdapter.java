/*
 * Adapts a list of Mess items to list rows: getCount and getMessage read straight from the
 * supplied list, and getView fills each row with that message's title, content and cover image.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.Mess;
import app.ui.BeautyApplication;

import com.rentelor.beautyorder.R;

import java.util.List;

/**
 * 用于显示消息数据
 */
public class MessAdapter extends BaseAdapter{
	private Context context;  
	private List<Mess> messages;
	private LayoutInflater inflater;
	@Override
	public Object getItem(int i) {
		 return getMessage(i);
	}
	
	/**
	 * The list is kept by reference, so changes the caller makes to it appear only after the
	 * adapter is told to refresh.
	 */
	public MessAdapter(Context context, List<Mess> messages) {
		this.messages = messages;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}
	
	public Mess getMessage(int position) {
		return messages.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A row is inflated only when the list offers no recycled view; a recycled row has all
		// three fields overwritten below, so nothing from its earlier item remains.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mess_list_item, null);
		}
		ImageView imgView = (ImageView) convertView.findViewById(R.id.mess_imageView);
		TextView meTitle = (TextView) convertView.findViewById(R.id.mess_tietle_tx);
		TextView meContent = (TextView) convertView.findViewById(R.id.mess_content_tx);
		meTitle.setText(messages.get(position).getTitle());
		meContent.setText(messages.get(position).getContent()); 
		BeautyApplication.getInstance().displayDefaultImage(messages.get(position).getCover(), imgView, 2);
		return convertView;
	}

}
