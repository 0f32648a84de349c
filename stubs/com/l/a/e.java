/*
 * Stand-in for the title-popup menu under the obfuscated name the app code uses (com.l.a.e), written from its
 * callers: a PopupWindow listing com.l.a.a_2 items; a tap on a row dismisses it and calls the listener with
 * the item and its position.
 */
package com.l.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class e extends PopupWindow {

	/** Called with the tapped item and its position. */
	public interface a_2 {
		void a(com.l.a.a_2 item, int position);
	}

	private final List<com.l.a.a_2> items = new ArrayList<com.l.a.a_2>();
	private final ArrayAdapter<com.l.a.a_2> adapter;
	private a_2 listener;
	private int gravity = Gravity.TOP | Gravity.START;

	public e(Context context, int width, int height) {
		this(context, width, height, true);
	}

	public e(Context context, int width, int height, boolean focusable) {
		super(new ListView(context), width, height, focusable);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		adapter = new ArrayAdapter<com.l.a.a_2>(context, android.R.layout.simple_list_item_1, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView) super.getView(position, convertView, parent);
				view.setText(getItem(position).b);
				view.setTextColor(Color.DKGRAY);
				return view;
			}
		};
		ListView list = (ListView) getContentView();
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismiss();
				if (listener != null) {
					listener.a(items.get(position), position);
				}
			}
		});
	}

	/** Adds an item at the end. */
	public void a(com.l.a.a_2 item) {
		items.add(item);
		adapter.notifyDataSetChanged();
	}

	/** Replaces the item at this index. */
	public void a(int index, com.l.a.a_2 item) {
		items.set(index, item);
		adapter.notifyDataSetChanged();
	}

	/** Sets the gravity the popup is shown with against its anchor. */
	public void a(int gravity) {
		this.gravity = gravity;
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Shows the menu below the anchor. */
	public void a(View anchor) {
		showAsDropDown(anchor, 0, 0, gravity);
	}
}
