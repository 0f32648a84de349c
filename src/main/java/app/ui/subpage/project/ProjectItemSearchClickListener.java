/*
 * Handles the search button on a project item page. It restarts loading from page 1 for the
 * category id given in the fragment's arguments.
 */
package app.ui.subpage.project;

import android.view.View;

class ProjectItemSearchClickListener implements View.OnClickListener {
final ProjectformItemFragment fragment;

ProjectItemSearchClickListener(ProjectformItemFragment projectformItemFragment ) {
	fragment = projectformItemFragment;
}

@Override
public void onClick(View v) {
	//加载数据
	fragment.page = 1;   //每次重新加载，页面数要重新设为1
	fragment.loadList(fragment.getArguments().getString("id"));	
}

}
