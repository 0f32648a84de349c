/*
 * Opens WorkDeailsActivity for the tapped work with request code 1. It passes every image URL of
 * that product as "urls" and its topic as "title".
 */
package app.ui.subpage.staff;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.Image;

import java.util.ArrayList;

class StaffWorkItemClickListener implements AdapterView.OnItemClickListener {
    final StaffWorksFragment fragment;

    StaffWorkItemClickListener(StaffWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> urls = new ArrayList<>();
        // The URLs keep the order of getImages(), so the detail screen receives them in the order
        // the product lists them.
        for (Image image : this.fragment.worksAdapter.getProduct(position).getImages()) {
            urls.add(image.getUrl());
        }
        Intent intent = new Intent(this.fragment.getActivity(), WorkDeailsActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("title", this.fragment.worksAdapter.getProduct(position).getTopic());
        this.fragment.startActivityForResult(intent, 1);
    }
}
