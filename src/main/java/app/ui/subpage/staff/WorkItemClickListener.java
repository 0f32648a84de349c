/*
 * Opens the details screen for a tapped work in AllWorksFragment. The image URLs of the work at
 * the clicked position are collected in order and passed as "urls", with the work's topic as
 * "title" and the designer's name as "author". The screen is started for a result with request
 * code 1.
 */
package app.ui.subpage.staff;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.bean.WorkImage;

import java.util.ArrayList;

class WorkItemClickListener implements AdapterView.OnItemClickListener {

    final AllWorksFragment fragment;

    WorkItemClickListener(AllWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> urls = new ArrayList<String>();
        // A work with no images yields an empty urls list.
        for (WorkImage work : fragment.adapter.getWork(position).getImages()) {
            urls.add(work.getUrl());
        }
        fragment.startActivityForResult(new Intent(fragment.getActivity(), WorkDeailsActivity.class).putStringArrayListExtra("urls", urls).putExtra("title", fragment.adapter.getWork(position).getTopic()).putExtra("author", fragment.adapter.getWork(position).getDesigner().getName()), 1);

    }
}
