/*
 * Pages through image URLs from the "imgList" extra, starting at the "index" extra. Each page is
 * an ImageItemView created on demand. Its URL is loaded through the application's progress-aware
 * loader, which is given the activity's single progress bar. Each page also gets a click listener
 * built with the adapter.
 */
package app.ui.subpage;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.view.ImageItemView;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;

public class ImageViewActivity extends BaseActivity {

	private ArrayList<String> imageUrls = new ArrayList<String>();
	private PagerAdapter pagerAdapter;
	private int startIndex = 0;
	private ViewPager pager;
	private ProgressBar progressBar;

	@Override
	protected void init() {
		startIndex = getIntent().getIntExtra("index", 0);
		setContentView(R.layout.image_view);
		Intent intent = super.getIntent();
		imageUrls = new ArrayList<String>();
		// Overwrites the list created just above; a missing extra yields null, which getCount
		// turns into zero pages.
		imageUrls = intent.getStringArrayListExtra("imgList");
		pager = (ViewPager) findViewById(R.id.imgPager);
		pager.setAdapter(new ImagePagerAdapter());
		pager.setCurrentItem(startIndex);
		progressBar = (ProgressBar) findViewById(R.id.process_progressBar);
	}

	@Override
	protected void initView() {

	}

	@Override
	public void onClick(View v) {
	}

	// --------------图片处理----------------------//
	class ImagePagerAdapter extends PagerAdapter {
		final ImageViewActivity activity = ImageViewActivity.this;

		private ImagePagerAdapter() {
		}

		@Override
		public int getCount() {
			return imageUrls == null ? 0 : imageUrls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			String imageUrl = imageUrls.get(position);
			Log.i("main", "请求图片地址"+imageUrl);
			ImageItemView imageView = new ImageItemView(ImageViewActivity.this);

			BeautyApplication.getInstance().loadImageWithProgress(imageUrl, imageView, 0, progressBar);

			imageView.setOnClickListener(new CloseClickListener(this));

			((ViewPager) container).addView(imageView, 0);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view that instantiateItem added, so a page's view is recreated when it
			// is shown again.
			container.removeView((View) object);
		}
	}

}
