/*
 * Displays a work's images from the "urls" extra, along with its "title" and "author" extras. For
 * each URL, init builds a full-size page for the ViewPager and a thumbnail with a radio button in
 * a scrolling row. Page views, radio buttons and URLs therefore share one index. selectRadio
 * checks the radio for a page index and is reachable through the static bridge. Page and thumbnail
 * listeners are separate classes given this activity and the index.
 */
package app.ui.subpage.staff;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.BeautyApplication;
import app.util.DataUtils;

import com.rentelor.beautyorder.R;

import java.util.ArrayList;
import java.util.List;

public class WorkDeailsActivity extends BaseActivity {
    private ArrayList<String> imageUrls;//网络图片的url
    private TextView titleText, authorText;
    ViewPager imagePager;
    private LinearLayout imageContainer;//SrollView中的线性布局
    private LayoutInflater inflater;
    private LinearLayout radioContainer;//RadioGroup的父布局
    private List<View> pageViews;
    private List<RadioButton> radioButtons;

    static void access$1500(WorkDeailsActivity activity, int i) {
        activity.selectRadio(i);
    }

    @Override
    protected void init() {
        imageUrls = getIntent().getStringArrayListExtra("urls");
        pageViews = new ArrayList<View>();
        radioButtons = new ArrayList<RadioButton>();
        inflater = LayoutInflater.from(this);
        setContentView(R.layout.work_deails_activity);
        imageContainer = (LinearLayout) findViewById(R.id.work_scr_view);
        radioContainer = (LinearLayout) findViewById(R.id.work_scr_rad_view);
        titleText = (TextView) findViewById(R.id.show_title_tex);
        authorText = (TextView) findViewById(R.id.work_author_name);
        imagePager = (ViewPager) findViewById(R.id.card_img);
        imagePager.setOnPageChangeListener(new WorkDetailsPageListener(this));
        findViewById(R.id.left_btn).setOnClickListener(this);
        // With a null or empty list, no pages are built and the pager gets no adapter.
        if (imageUrls != null && imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                addFullImage(imageUrls.get(i));
                addThumbnail(imageUrls.get(i), i);
                // Checking happens after addThumbnail, because the first radio button exists only
                // once the first thumbnail has been added.
                if (i == 0)
                    radioButtons.get(0).setChecked(true);
            }
            imagePager.setAdapter(new ImagePagerAdapter());
        }
        titleText.setText(getIntent().getStringExtra("title"));
        // A non-empty author gets a suffix, so author X shows as X作品. Otherwise the label is
        // cleared.
        if (!DataUtils.isEmpty(getIntent().getStringExtra("author")))//作者不为空
            authorText.setText(getIntent().getStringExtra("author") + "作品");
        else
            authorText.setText("");
    }

    @Override
    protected void initView() {

    }

    /**
     * Builds a page view without attaching it; ImagePagerAdapter adds it to the pager when that
     * page is needed.
     */
    private void addFullImage(String url) {
        View child = inflater.inflate(R.layout.card_img_item, null);
        ImageView pageImage = (ImageView) child.findViewById(R.id.card_img);
        BeautyApplication.getInstance().loadImage(url, pageImage, 0);//加载原图
        pageViews.add(child);
    }

    /**
     * Unchecks all radios and then checks index i, so exactly one stays checked. i must be below
     * the number of images.
     */
    void selectRadio(int i) {
        for (RadioButton rb : radioButtons) {
            rb.setChecked(false);
        }
        radioButtons.get(i).setChecked(true);
    }

    /**
     * 往SrollView的中的线性布局里添加一个图片
     *
     * @param url 图片地址
     */
    private void addThumbnail(String url, int imageIndex) {
        // Each call adds one radio button, so its position in radioButtons equals imageIndex. The
        // image and the radio both get listeners carrying that index.
        View child = inflater.inflate(R.layout.work_scr_view_item, null);
        ImageView image = (ImageView) child.findViewById(R.id.card_img);
        RadioButton radioButton = (RadioButton) child.findViewById(R.id.work_rad);
        radioButtons.add(radioButton);
        BeautyApplication.getInstance().loadImage(url, image, 0);//加载原图
        image.setOnClickListener(new WorkDetailsTabClickListener(this,imageIndex));
        radioButton.setOnClickListener(new WorkDetailsTabClickListener2(this,imageIndex));
        Log.i("mian", "添加子图");
        imageContainer.addView(child);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn://返回键
                finish();
                break;
        }
    }


    /**
     * Serves the prebuilt pageViews instead of creating new views. instantiateItem attaches the
     * view for a position and returns that view as the key, and destroyItem detaches the same
     * view. isViewFromObject can therefore compare by identity.
     */
    class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {//继承自PagerAdapter必须去实现的方法
            return view == object;//判断arg0是否为arg1存在的view
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {//PagerAdapter消除当前的位置
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);//把当前创建的view返回
        }
    }
}
