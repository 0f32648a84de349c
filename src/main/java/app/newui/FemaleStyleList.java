package app.newui;

import app.bean.Style;

import java.util.ArrayList;

class FemaleStyleList extends ArrayList<Style> {

    final ClientDatumActivity activity;

    /**
     * The style ids start at 8. FemaleStyleItemClickListener maps list row n to element n - 1.
     */
    FemaleStyleList(final ClientDatumActivity activity){
        super();
        this.activity = activity;
        add(new Style(8, "可爱"));
        add(new Style(9, "时尚"));
        add(new Style(10, "纯洁"));
        add(new Style(11, "柔美"));
        add(new Style(12, "优雅"));
        add(new Style(13, "知性"));
        add(new Style(14, "浪漫"));
    }
}
