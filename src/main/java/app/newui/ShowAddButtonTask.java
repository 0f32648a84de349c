/*
 * Runnable that makes the analyze screen's subscribe add button visible again. As a view update,
 * it must run on the UI thread.
 */
package app.newui;

import android.view.View;

import com.rentelor.beautyorder.R;

class ShowAddButtonTask implements Runnable{

    final ClientAnalyzeActivity activity;

    ShowAddButtonTask(ClientAnalyzeActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.subsrcibe_add_btn).setVisibility(View.VISIBLE);
    }
}
