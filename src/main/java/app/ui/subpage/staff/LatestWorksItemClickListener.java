/*
 * Opens the work details screen for a tapped work in LatestWorksFragment. It passes every image
 * URL of that work, its topic and its designer's name. The screen starts through the fragment with
 * request code 1, so the fragment gets the result.
 */
package app.ui.subpage.staff;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.WorkImage;

import java.util.ArrayList;

class LatestWorksItemClickListener implements AdapterView.OnItemClickListener {
    final LatestWorksFragment fragment;

    LatestWorksItemClickListener(LatestWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        ArrayList<String> urls = new ArrayList<String>();
        // position is used directly as the adapter index, so row 0 is the first work. A work with
        // no images sends an empty urls list.
        for (WorkImage image : (fragment.adapter.getWork(position)).getImages()) {
            urls.add(image.getUrl());
        }
        fragment.startActivityForResult(new Intent(fragment.getActivity(),
                        WorkDeailsActivity.class)
                        .putStringArrayListExtra("urls", urls)
                        .putExtra("title",
                                fragment.adapter.getWork(position).getTopic())
                        .putExtra("author",
                                fragment.adapter.getWork(position).getDesigner()
                                        .getName()),
                1);
    }
}
