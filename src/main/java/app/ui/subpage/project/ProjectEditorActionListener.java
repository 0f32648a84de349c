/*
 * Runs a search from the project screen's search field. The IME send action, or an Enter key-down
 * event, reloads the page fragment that the view pager currently shows. It then shows the cancel
 * button and hides the left title view.
 */
package app.ui.subpage.project;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rentelor.beautyorder.R;

class ProjectEditorActionListener implements TextView.OnEditorActionListener {
ProjectEditorActionListener(ProjectFragment projectFragment){
	fragment = projectFragment;
}

final ProjectFragment fragment;

@Override
public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // The event is null for plain IME actions, hence the check. Only ACTION_DOWN counts, so one
    // Enter press (a down and an up event) reloads once.
    if (actionId == EditorInfo.IME_ACTION_SEND ||
        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
    	//初始化搜索页
    	fragment.currentFragment = (ProjectformItemFragment) fragment.pageFragments.get(fragment.viewPager.getCurrentItem());
    	{
    		fragment.currentFragment.reload();
    	}
    	fragment.rootView.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
    	fragment.rootView.findViewById(R.id.project_title_laft).setVisibility(View.GONE);
    }
    // Returning false lets the editor's default action handling still run.
    return false;
}

}
