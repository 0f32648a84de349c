/*
 * Both BaseFragment setup hooks are empty here, so this fragment sets up no layout or listeners of
 * its own.
 */
package app.ui.fragment.util;

import android.view.LayoutInflater;

import app.ui.BaseFragment;

public class ListSelectFragment extends BaseFragment {

	@Override
	protected void initView(LayoutInflater inflater) {
	}

	@Override
	protected void init() {
	}

}
