/*
 * Fixed list of seven styles with ids 1 to 7 in display order, so element k holds id k + 1. It
 * keeps a reference to its activity.
 */
package app.newui;

import app.bean.Style;

import java.util.ArrayList;

class MaleStyleList extends ArrayList<Style> {
	final ClientDatumActivity activity;

	MaleStyleList(ClientDatumActivity activity){
		this.activity = activity;
		add(new Style(1, "阳光"));
		add(new Style(2, "时尚"));
		add(new Style(3, "前卫"));
		add(new Style(4, "儒雅"));
		add(new Style(5, "自然"));
		add(new Style(6, "古典"));
		add(new Style(7, "浪漫"));
	}
}
