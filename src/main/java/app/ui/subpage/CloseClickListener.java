/*
 * Click listener that finishes the activity reached through the given ImagePagerAdapter whenever
 * its view is clicked.
 */
package app.ui.subpage;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
  final ImageViewActivity.ImagePagerAdapter holder;

  CloseClickListener(ImageViewActivity.ImagePagerAdapter holder)
  {
    this.holder = holder;
  }

  @Override
  public void onClick(View v)
  {
    this.holder.activity.finish();
  }
}
