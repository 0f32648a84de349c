/*
 * Supplies image views for a Gallery that scrolls without end. It reports a huge count and maps
 * each position back onto a shared list of drawables. Views are created once and then reused
 * through a holder kept in the view's tag.
 */
package com.rentelor.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

    private Context context;
    /**
     * getView takes the size of this list as a divisor, so it must be non-null and non-empty
     * before any view is drawn. The one-argument constructor leaves it null.
     */
    private ArrayList<Drawable> drawables = null;



    public GalleryAdapter(Context context) {
        this.context = context;
    }

    public GalleryAdapter(Context context,ArrayList<Drawable> data) {
        this.context = context;
        this.drawables = data;
    }

    /**
     * Endless gallery: positions wrap around the drawable list.
     */
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

   

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // With no view to recycle, a full-width ImageView is built and its holder stored as the
        // tag. A recycled view gives back that same holder through getTag.
        if (null == convertView) {
            holder = new ViewHolder();

            ImageView imageView = new ImageView(context);
            view = imageView;
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            android.widget.Gallery.LayoutParams layoutParams = new android.widget.Gallery.LayoutParams(android.widget.Gallery.LayoutParams.MATCH_PARENT, android.widget.Gallery.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            holder.imageView = (ImageView) view;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // The modulo wraps the position onto the list. With 5 drawables, position 12 gives 12 % 5
        // = 2, so it shows the third drawable.
        holder.imageView.setImageDrawable(drawables.get(position % drawables.size()));

        return view;

    }

    private  static class ViewHolder{
        ImageView imageView ;
    }
}
