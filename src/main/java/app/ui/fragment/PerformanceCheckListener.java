/*
 * Forwards each RadioGroup selection change to PerformanceFragment.showFragment, passing the
 * checked button's view id, after logging that id.
 */
package app.ui.fragment;

import android.util.Log;
import android.widget.RadioGroup;

class PerformanceCheckListener implements RadioGroup.OnCheckedChangeListener {
  final PerformanceFragment fragment;

  PerformanceCheckListener(PerformanceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    Log.i("main", "checkedId" + checkedId);
    fragment.showFragment(checkedId);
  }


}
