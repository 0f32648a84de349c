/*
 * Callback bound to one photo slot through its index, bitmap and url. When invoked with info.c()
 * true, it shows the bitmap in photoViews at that index and records the url in
 * activity.consumeInfo's photo list.
 */
package app.newui;

import android.graphics.Bitmap;

import app.bean.ConsumePhoto;

import java.util.ArrayList;

import org.json.JSONObject;

class ServiceDetailsPhotoLoadListener implements com.i.a.c.l {

    final ServiceDetailsActivity activity;
    final int index;
    final Bitmap bitmap;
    final String url;

    ServiceDetailsPhotoLoadListener(ServiceDetailsActivity activity, int index, Bitmap bitmap, String url) {
        this.activity = activity;
        this.index = index;
        this.bitmap = bitmap;
        this.url = url;
    }

    @Override
    public void a(String key, com.i.a.b.g info, JSONObject response) {
        if (info.c()) {
            activity.photoViews.get(index).setImageBitmap(bitmap);
            // The list is created lazily so that the lookup and the add below always have a list
            // to work on.
            if (activity.consumeInfo.getConsumePhotos() == null) {
                activity.consumeInfo.setConsumePhotos(new ArrayList<ConsumePhoto>());
            }
            // The -1 branch appends a new ConsumePhoto whose pIndex is the slot index as a string;
            // for example, index 2 gives "2". Any other result only has its url overwritten.
            int pIndex = activity.findPhotoIndex(activity.consumeInfo.getConsumePhotos(), index);
            if (pIndex != -1) {
                activity.consumeInfo.getConsumePhotos().get(pIndex).setUrl(url);
            } else {
                ConsumePhoto photo = new ConsumePhoto();
                photo.setpIndex("" + index);
                photo.setUrl(url);
                activity.consumeInfo.getConsumePhotos().add(photo);
            }
        }
    }
}
