/*
 * Adapter for a list of Mess messages shown with the user_mess_item layout. Each new row gets a
 * ViewHolder with its title, content, time and head views, which is stored as the row tag and read
 * back when the row is reused. The list is held by reference and can be swapped through
 * setMessages.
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

import com.rentelor.beautyorder.R;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

	private Context context;
	private List<Mess> messages;
	private LayoutInflater inflater;

	public MessageAdapter(Context context, List<Mess> messages) {
		this.context = context;
		this.messages = messages;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown before messages are set.
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.user_mess_item, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.head = (ImageView) convertView.findViewById(R.id.iv_head);
			convertView.setTag(holder);
		} else {
			// A reused row comes with the holder set when it was inflated, so the view lookups run
			// once per row.
			holder = (ViewHolder) convertView.getTag();
		}
		Mess mess = messages.get(position);
		if (mess != null) {
			
		}
		return convertView;
	}

	public List<Mess> getMessages() {
		return messages;
	}

	/**
	 * Only the reference changes; the view picks up the new list once notifyDataSetChanged is
	 * called.
	 */
	public void setMessages(List<Mess> messages) {
		this.messages = messages;
	}

	private final class ViewHolder {
		public TextView title;
		public TextView content;
		public TextView time;
		public ImageView head;
	}

}
